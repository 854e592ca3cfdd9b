/*
 * Compresses a Bitmap to WEBP bytes during construction. Only those bytes are kept, which lets the
 * wrapper be Serializable without holding the Bitmap itself.
 */
package com.dynatrace.android.sessionreplay.core.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.Serializable

class BitmapWrapper(bitmap: Bitmap) : Serializable {

    val bytes: ByteArray

    init {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.WEBP, BITMAP_COMPRESSION, stream)
        bytes = stream.toByteArray()
    }

    private companion object {
        /**
         * Quality 10 on Bitmap.compress's 0–100 scale, which favours small output over fidelity.
         */
        private const val BITMAP_COMPRESSION = 10
    }
}
