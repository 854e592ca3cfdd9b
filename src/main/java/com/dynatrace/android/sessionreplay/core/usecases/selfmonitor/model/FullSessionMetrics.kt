/*
 * Holds size figures for one visit: session length, estimated JSON size, and image count with
 * total, largest and smallest image weight.
 */
package com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.model

internal data class FullSessionMetrics(
    val visitId: String,
    val sessionLength: Long,
    val estimatedJsonSize: Long,
    val totalImageWeight: Long,
    val numberOfImages: Int,
    val biggestImageWeight: Long,
    val smallestImageWeight: Long,
)
