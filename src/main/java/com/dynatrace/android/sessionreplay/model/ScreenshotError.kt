/*
 * Screenshot failure values: a shared singleton for the not-found case and a class wrapping a
 * Throwable, with equality defined by the wrapped throwable.
 */
package com.dynatrace.android.sessionreplay.model

sealed class ScreenshotError {
    object NotFound : ScreenshotError() {
        override fun toString(): String {
            return "ScreenshotError.NotFound"
        }
    }
    class IOError(val throwable: Throwable) : ScreenshotError() {
        override fun toString(): String {
            return "ScreenshotError.IOError(throwable=$throwable)"
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is IOError) {
                return false
            }
            // Throwable keeps identity equality, so two IOErrors match only when they wrap the
            // same throwable instance.
            if (throwable != other.throwable) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }
    }
}
