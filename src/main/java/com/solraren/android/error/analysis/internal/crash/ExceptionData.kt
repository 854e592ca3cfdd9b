/*
 * Pairs a non-null message with a non-null clazz string for one exception.
 */
package com.solraren.android.error.analysis.internal.crash

internal data class ExceptionData(
    val message: String,
    val clazz: String,
)
