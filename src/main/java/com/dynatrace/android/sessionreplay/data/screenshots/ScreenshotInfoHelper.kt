/*
 * Holds a hasher that must be built from the MD5 implementation but is exposed only through the
 * ByteArrayHasher interface.
 */
package com.dynatrace.android.sessionreplay.data.screenshots

import com.dynatrace.android.sessionreplay.data.screenshots.hashing.ByteArrayHasher
import com.dynatrace.android.sessionreplay.data.screenshots.hashing.MD5ByteArrayHasher

internal class ScreenshotInfoHelper(hasher: MD5ByteArrayHasher) {
    val hasher: ByteArrayHasher = hasher
}
