/*
 * Snapshot of one thread: its id, an optional name and optional stack frames.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class ThreadData(
    val threadId: Long,
    val threadName: String?,
    val frames: List<Frame>?,
)
