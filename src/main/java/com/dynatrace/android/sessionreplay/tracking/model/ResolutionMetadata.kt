package com.dynatrace.android.sessionreplay.tracking.model

/**
 * Only the orientation is kept; no screen width or height.
 */
data class ResolutionMetadata(
    /**
     * The orientation type of screen. One of the constants Configuration.ORIENTATION_*
     */
    val orientation: Int)
