/*
 * Defines one operation that turns a byte array into a hash string.
 */
package com.dynatrace.android.sessionreplay.data.screenshots.hashing

interface ByteArrayHasher {
    fun hash(bytes: ByteArray): String
}
