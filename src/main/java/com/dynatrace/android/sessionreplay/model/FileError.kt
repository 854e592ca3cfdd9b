/*
 * Closed set of file failure results: a wrapped I/O exception, a missing path, or a file size that
 * hit the storage limit.
 */
package com.dynatrace.android.sessionreplay.model

import java.io.IOException

sealed class FileError {

    data class IOError(val throwable: IOException) : FileError() {
        override fun toString(): String {
            return "IOError(throwable=$throwable)"
        }
    }
    data class NotFound(val path: String) : FileError()
    data class StorageLimitReached(val fileSize: Long) : FileError()
}
