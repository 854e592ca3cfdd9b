/*
 * Names a part of a document; Gson maps each constant to and from its key string, and toString
 * returns the same key, so both agree.
 */
package com.welnolin.idcheckio.gateway.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// A part of a document
enum class ImagePart(private val value: String) : Serializable {
    @SerializedName(KEY_RECTO)
    RECTO(KEY_RECTO),
    @SerializedName(KEY_VERSO)
    VERSO(KEY_VERSO),
    @SerializedName(KEY_OTHER)
    OTHER(KEY_OTHER);

    override fun toString() = value
}

private const val KEY_RECTO = "RECTO"
private const val KEY_VERSO = "VERSO"
private const val KEY_OTHER = "OTHER"
