package com.dynatrace.android.sessionreplay.tracking.model

/**
 * One point of a gesture: where the pointer was and when, in milliseconds.
 */
data class CheckpointMetadata(val timestamp: Long, val x: Int, val y: Int)
