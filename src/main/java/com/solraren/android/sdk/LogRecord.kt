package com.solraren.android.sdk

import java.nio.ByteBuffer

/**
 * One replay record for BatchFileWriter: its message (the serialised event) and the screenshot blob.
 */
internal class LogRecord(val message: String, val blob: ByteArray) {

    object ByteEncoder {
        /** The int's four bytes, most significant first. */
        fun intToBytes(value: Int): ByteArray = ByteBuffer.allocate(4).putInt(value).array()
    }
}
