/*
 * Ties a crash to project, session and view numbers and an optional user id.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class CrashContext(
    val projectId: Int,
    val sessionNumber: Int,
    val viewNumber: Int,
    val userId: String?,
)
