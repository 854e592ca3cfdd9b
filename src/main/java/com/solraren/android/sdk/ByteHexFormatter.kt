/*
 * Formats a byte as two lowercase hex digits, e.g. 10 becomes 0a.
 */
package com.solraren.android.sdk

internal object ByteHexFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String {
        return "%02x".format(value)
    }
}
