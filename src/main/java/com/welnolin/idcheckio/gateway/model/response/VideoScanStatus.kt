package com.welnolin.idcheckio.gateway.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// Video scan availability
enum class VideoScanStatus(private val value: String): Serializable {
    // The service is available.
    @SerializedName(KEY_AVAILABLE)
    AVAILABLE(KEY_AVAILABLE),
    // The service is unavailable.
    @SerializedName(KEY_UNAVAILABLE)
    UNAVAILABLE(KEY_UNAVAILABLE);

    /**
     * Java serializes an enum by its constant name, so renaming a constant breaks instances that
     * were already serialized.
     */
    override fun toString() = value
}

private const val KEY_AVAILABLE = "AVAILABLE"

private const val KEY_UNAVAILABLE = "UNAVAILABLE"
