/*
 * One crash record with a timestamp, an id and a relative time, plus a nullable context and thread
 * report.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class Crash(
    val timestamp: Long,
    val context: CrashContext?,
    val crashId: Int,
    val relativeTime: Int,
    val threadReport: AndroidThreadReport?,
)
