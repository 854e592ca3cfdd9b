package com.welnolin.idcheckio.gateway.model.response.pvid

import com.google.gson.annotations.SerializedName

enum class AnalysisStatus(private val value: String) {
    /** Analysis is available. */
    @SerializedName(KEY_OK) OK(KEY_OK),

    /** Analysis is in progress. */
    @SerializedName(KEY_IN_PROGRESS) IN_PROGRESS(KEY_IN_PROGRESS),

    /** Manual analysis is in progress. */
    @SerializedName(KEY_MANUAL_IN_PROGRESS) MANUAL_IN_PROGRESS(KEY_MANUAL_IN_PROGRESS),

    /** Liveness analysis is in progress. */
    @SerializedName(KEY_LIVENESS_IN_PROGRESS) LIVENESS_IN_PROGRESS(KEY_LIVENESS_IN_PROGRESS),

    /** Videoscan analysis is in progress. */
    @SerializedName(KEY_VIDEOSCAN_IN_PROGRESS) VIDEOSCAN_IN_PROGRESS(KEY_VIDEOSCAN_IN_PROGRESS),

    /** An error is preventing analysis to be pursued. */
    @SerializedName(KEY_ERROR) ERROR(KEY_ERROR);

    /**
     * Returns the wire string, e.g. MANUAL_IN_PROGRESS, not a display label.
     */
    override fun toString() = value
}

/**
 * [AnalysisStatus.ERROR] const, used for serialization of corresponding enum value.
 */
private const val KEY_ERROR = "ERROR"

/**
 * [AnalysisStatus.IN_PROGRESS] const, used for serialization of corresponding enum value.
 */
private const val KEY_IN_PROGRESS = "IN_PROGRESS"

/**
 * [AnalysisStatus.LIVENESS_IN_PROGRESS] const, used for serialization of corresponding enum value.
 */
private const val KEY_LIVENESS_IN_PROGRESS = "LIVENESS_IN_PROGRESS"

/**
 * [AnalysisStatus.MANUAL_IN_PROGRESS] const, used for serialization of corresponding enum value.
 */
private const val KEY_MANUAL_IN_PROGRESS = "MANUAL_IN_PROGRESS"

/**
 * [AnalysisStatus.OK] const, used for serialization of corresponding enum value.
 */
private const val KEY_OK = "OK"

/**
 * [AnalysisStatus.VIDEOSCAN_IN_PROGRESS] const, used for serialization of corresponding enum value.
 */
private const val KEY_VIDEOSCAN_IN_PROGRESS = "VIDEOSCAN_IN_PROGRESS"
