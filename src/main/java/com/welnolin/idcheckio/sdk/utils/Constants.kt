/*
 * Top-level constants shared across the SDK, made up of string keys, numeric values and a boolean
 * flag. Being const, each is inlined at its use sites.
 */
package com.welnolin.idcheckio.sdk.utils

const val FORCE_UPLOAD = "forceUpload"

const val IMAGE_FOR_RETRY = "image_for_retry"

const val RETRY_TYPE = "retry_type"

const val TUTORIAL_MESSAGE = "tutorial_message"

const val ACTUAL_SIDE = "actual_side"

const val IS_UPLOAD_ENABLED = "is_upload_enabled"

const val FACE_RATIO = 1.3f

const val ONBOARDING_TYPE = "onboardingType"

const val IS_UNSTRUCTURED_DOCUMENT = "isUnstructuredDocument"

const val CROPPED = "cropped"

const val PICK_IMAGE_REQUEST = 1_364

const val THEME = "theme"

const val END_STEP_DELAY = 1_000L

const val MIRROR = false
