package com.dynatrace.android.sessionreplay.tracking.model

/**
 * Coordinates are Int, so fractional positions must be converted before construction.
 */
data class TouchMetadata(
    /**
     * Duration of the tap gesture
     */
    val duration: Long,

    /**
     * X position of touched view
     */
    val x: Int,

    /**
     * Y position of touched view
     */
    val y: Int)
