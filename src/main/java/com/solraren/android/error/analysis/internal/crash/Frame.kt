/*
 * One stack frame with a nullable file, clazz and method, plus a line number.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class Frame(
    val file: String?,
    val clazz: String?,
    val method: String?,
    val line: Int,
)
