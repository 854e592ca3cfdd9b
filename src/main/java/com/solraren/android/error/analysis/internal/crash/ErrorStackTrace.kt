/*
 * Describes one failing thread with its id, an overflow count, the exception, its cause and its
 * frames.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class ErrorStackTrace(
    val threadId: Long,
    val overflowCount: Int,
    val exception: ExceptionData?,
    val cause: ExceptionData?,
    val frames: List<Frame>?,
)
