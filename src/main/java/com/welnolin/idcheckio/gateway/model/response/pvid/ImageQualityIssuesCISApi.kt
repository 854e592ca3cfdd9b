package com.welnolin.idcheckio.gateway.model.response.pvid

/**
 * Both fields are nullable because Gson fills them without Kotlin's null checks, so a key missing
 * from the JSON is left null.
 */
data class ImageQualityIssuesCISApi (
    val imageUid: String?,
    val issues: Issue?
)

/**
 * HETEROGENEOUS_MRZ const, used for serialization of corresponding enum value.
 */
private const val KEY_HETEROGENEOUS_MRZ = "HETEROGENEOUS_MRZ"

/**
 * PICTURE_BLURRED_ERROR const, used for serialization of corresponding enum value.
 */
private const val KEY_PICTURE_BLURRED_ERROR = "PICTURE_BLURRED_ERROR"

/**
 * PICTURE_BLURRED_WARN const, used for serialization of corresponding enum value.
 */
private const val KEY_PICTURE_BLURRED_WARN = "PICTURE_BLURRED_WARN"

/**
 * PICTURE_COLOR_GREY_OR_BW const, used for serialization of corresponding enum value.
 */
private const val KEY_PICTURE_COLOR_GREY_OR_BW = "PICTURE_COLOR_GREY_OR_BW"

/**
 * PICTURE_RESOLUTION_INSUFFISCIENT_OCR const, used for serialization of corresponding enum value.
 */
private const val KEY_PICTURE_RESOLUTION_INSUFFISCIENT_OCR = "PICTURE_RESOLUTION_INSUFFISCIENT_OCR"

/**
 * TRUNCATED_DOCUMENT const, used for serialization of corresponding enum value.
 */
private const val KEY_TRUNCATED_DOCUMENT = "TRUNCATED_DOCUMENT"

/**
 * TRUNCATED_MRZ const, used for serialization of corresponding enum value.
 */
private const val KEY_TRUNCATED_MRZ = "TRUNCATED_MRZ"
