/*
 * Lists named constants for on-screen elements, such as global views, custom messages, debug
 * overlays, tutorial, crop adjustment, consent and challenge-liveness parts; it holds no state or
 * behavior.
 */
package com.welnolin.idcheckio.sdk.service.view

/**
 * Entries carry only a name and a declaration-order ordinal, so inserting one shifts the ordinals
 * of all later entries.
 */
enum class EnumTag {

    // global components
    MESSAGE_VIEW,
    BANNER_VIEW,
    MASK,
    DATA_VIEW,
    TORCH,
    MANUAL_BUTTON,
    LOADING_VIEW,
    LOADING_CARD,
    MAIN_VIEW,
    LOGO,

    // Custom UI
    CUSTOM_UI_MESSAGE,
    CUSTOM_UI_MESSAGE_MASK,

    // Debug
    DEBUG_VIEW,

    // tutorial
    TUTORIAL,

    // Adjust Crop
    ADJUST_CROP,

    // Debug
    DEBUG_MASK,
    DEBUG_TEXT,

    TILT_DOCUMENT_ANIMATION,

    UPLOAD_AND_ANALYSIS_VIEW,

    GLARE_ACQUISITION,

    // Consent
    CONSENT,

    // Challenge Liveness
    OVER_MASK,
    CHALLENGE_MASK,
    CHALLENGE_FACE,
    RED_POINT,
    BUBBLE_ARROW,
    BUBBLE_VIEW
}
