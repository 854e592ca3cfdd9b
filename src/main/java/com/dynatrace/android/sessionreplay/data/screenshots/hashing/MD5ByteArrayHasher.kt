/*
 * Hashes bytes with a new MD5 MessageDigest on each call and returns the digest as lowercase
 * hexadecimal.
 */
package com.dynatrace.android.sessionreplay.data.screenshots.hashing

import java.math.BigInteger
import java.security.MessageDigest

internal class MD5ByteArrayHasher : ByteArrayHasher {

    override fun hash(bytes: ByteArray): String {
        return MessageDigest
            .getInstance("MD5")
            .apply { update(bytes) }
            .digest()
            .let { BigInteger(1, it).toString(16) }
    }

    companion object
}
