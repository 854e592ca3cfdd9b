package com.dynatrace.android.sessionreplay.tracking.model

/**
 * Holds the resulting positions, not scroll deltas.
 */
data class ScrollMetadata(
    /**
     * Value of the new horizontal scroll position
     */
    val x: Int,

    /**
     * Value of the new vertical scroll position
     */
    val y: Int)
