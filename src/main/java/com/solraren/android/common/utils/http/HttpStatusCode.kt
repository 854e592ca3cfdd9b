/*
 * Exposes a single compile-time constant code whose value is zero.
 */
package com.solraren.android.common.utils.http

internal object HttpStatusCode {
    const val defaultCode = 0
}
