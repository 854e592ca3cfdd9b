/*
 * Kinds of image-view mask; MaskState compares the current and previous values to detect a change.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

/**
 * Mask types available.
 */
enum class MaskType {
    CROP_INDETERMINATE,

    CROP_DETERMINATE,

    LIVENESS_IDLE_FOUR_SLICES,

    LIVENESS_DETERMINATE,

    LIVENESS_INDETERMINATE,

    SELFIE_INDETERMINATE,

    LIVENESS_FULL,

    FACE_CHALLENGE_DETERMINATE
}
