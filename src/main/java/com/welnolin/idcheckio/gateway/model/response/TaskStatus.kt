/*
 * Lists the states an analysis task reports, including several specific started phases, ENDED and
 * FAILED; Gson maps each constant to and from its key string, and unlike the other enums here the
 * value property is public.
 */
package com.welnolin.idcheckio.gateway.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// Status of an analysis task on the server
enum class TaskStatus(val value: String): Serializable {
    @SerializedName(KEY_SUBMITTED)
    SUBMITTED(KEY_SUBMITTED),
    @SerializedName(KEY_STARTED)
    STARTED(KEY_STARTED),
    @SerializedName(KEY_MANUAL_ANALYSIS_STARTED)
    MANUAL_ANALYSIS_STARTED(KEY_MANUAL_ANALYSIS_STARTED),
    // Ongoing liveness check
    @SerializedName(KEY_LIVENESS_STARTED)
    LIVENESS_STARTED(KEY_LIVENESS_STARTED),
    // Ongoing emrtd check
    @SerializedName(KEY_EMRTD_STARTED)
    EMRTD_STARTED(KEY_EMRTD_STARTED),
    // Ongoing videoscan check
    @SerializedName(KEY_VIDEOSCAN_STARTED)
    VIDEOSCAN_STARTED(KEY_VIDEOSCAN_STARTED),
    /**
     * Declared after VIDEOSCAN_STARTED but before CORRELATION_SEARCH_STARTED, so any comparison by
     * ordinal follows this order, not the order of the keys below.
     */
    @SerializedName(KEY_ENDED)
    ENDED(KEY_ENDED),
    // Ongoing correlation search
    @SerializedName(KEY_CORRELATION_SEARCH_STARTED)
    CORRELATION_SEARCH_STARTED(KEY_CORRELATION_SEARCH_STARTED),
    @SerializedName(KEY_FAILED)
    FAILED(KEY_FAILED);

    /**
     * toString and value give the same key, which equals the constant name.
     */
    override fun toString() = value
}

/**
 * Each key equals its constant's name; changing one changes the JSON string Gson expects for it.
 */
private const val KEY_SUBMITTED = "SUBMITTED"
private const val KEY_STARTED = "STARTED"
private const val KEY_MANUAL_ANALYSIS_STARTED = "MANUAL_ANALYSIS_STARTED"
private const val KEY_LIVENESS_STARTED = "LIVENESS_STARTED"
private const val KEY_EMRTD_STARTED = "EMRTD_STARTED"
private const val KEY_VIDEOSCAN_STARTED = "VIDEOSCAN_STARTED"
private const val KEY_CORRELATION_SEARCH_STARTED = "CORRELATION_SEARCH_STARTED"
private const val KEY_ENDED = "ENDED"
private const val KEY_FAILED = "FAILED"
