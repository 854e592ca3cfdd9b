/*
 * Enumerates where an image comes from, with each constant bound by Gson to its matching string.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

import com.google.gson.annotations.SerializedName

@SuppressWarnings("EnumNaming", "EnumEntryName")
enum class Source(private val value: String) {
    @SerializedName("ORIGINAL") ORIGINAL("ORIGINAL"),
    @SerializedName("CROPPED") CROPPED("CROPPED");

    /**
     * Gives the stored string rather than relying on the enum's name, though the two are equal.
     */
    override fun toString(): String = this.value
}
