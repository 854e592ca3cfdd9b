package com.welnolin.idcheckio.sdk.service.view.tutorial

import java.io.Serializable

/**
 * Defines a tutorial screen.
 */
enum class TutorialType : Serializable {
    /* CONNECTLESS */
    ACTIVATE_NFC,
    /**
     * Enum constants serialize by name, so renaming a constant breaks serialized values that use
     * the old name.
     */
    START_NFC,

    /* BIOMETRICS */
    BIO_LIVENESS,

    /* LIVENESS */
    DOC_LIVENESS,
    DOC_LIVENESS_RETRY,

    SPEECH,
    QUALITY_RETRY,

    SECOND_SIDE,
    SECOND_SIDE_WITH_SIGNATURE,
    SECOND_SIDE_SKIPPABLE,

    /* FATAL ERROR */
    FATAL_NETWORK_TOO_SLOW,
    FATAL_VIDEO_RESOLUTION_TOO_LOW,

    /* Result */
    EXTRACTED_DATA,
    CROPPED_PICTURE,

    /* Upload */
    UPLOAD
}
