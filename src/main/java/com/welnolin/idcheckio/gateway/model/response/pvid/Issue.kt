/*
 * Enumerates image quality and document capture problems, with each constant tied by Gson to its
 * identical JSON string.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

import com.google.gson.annotations.SerializedName

/**
 * The constant names already equal their serialized strings, so Gson's name mapping and the
 * explicit annotations give the same result.
 */
@SuppressWarnings("EnumNaming", "EnumEntryName")
enum class Issue(private val value: String) {
    @SerializedName("TRUNCATED_MRZ") TRUNCATED_MRZ("TRUNCATED_MRZ"),
    @SerializedName("HETEROGENEOUS_MRZ") HETEROGENEOUS_MRZ("HETEROGENEOUS_MRZ"),
    @SerializedName("TRUNCATED_DOCUMENT") TRUNCATED_DOCUMENT("TRUNCATED_DOCUMENT"),
    @SerializedName("PICTURE_RESOLUTION_INSUFFISCIENT_OCR") PICTURE_RESOLUTION_INSUFFISCIENT_OCR("PICTURE_RESOLUTION_INSUFFISCIENT_OCR"),
    @SerializedName("PICTURE_BLURRED_WARN") PICTURE_BLURRED_WARN("PICTURE_BLURRED_WARN"),
    @SerializedName("PICTURE_BLURRED_ERROR") PICTURE_BLURRED_ERROR("PICTURE_BLURRED_ERROR"),
    @SerializedName("PICTURE_COLOR_GREY_OR_BW") PICTURE_COLOR_GREY_OR_BW("PICTURE_COLOR_GREY_OR_BW");

    /**
     * Returns the stored string, which here is identical to the constant's name.
     */
    override fun toString(): String = value
}
