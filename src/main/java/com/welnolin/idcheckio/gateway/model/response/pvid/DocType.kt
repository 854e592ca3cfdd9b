package com.welnolin.idcheckio.gateway.model.response.pvid

import com.google.gson.annotations.SerializedName

/**
 * Document types.
 */
enum class DocType(private val value: String) {
    /** Document is an ID */
    @SerializedName("ID") ID("ID"),

    /**
     * Document is a liveness session's video file.
     */
    @SerializedName("LIVENESS") LIVENESS("LIVENESS");

    override fun toString() = value
}
