/*
 * Immutable report holding the package and version strings, the error stack trace, the thread list
 * and a mapping version; every field is nullable.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class AndroidThreadReport(
    val packageName: String?,
    val applicationVersion: String?,
    val errorStackTrace: ErrorStackTrace?,
    val threads: List<ThreadData>?,
    val mappingVersion: String?,
)
