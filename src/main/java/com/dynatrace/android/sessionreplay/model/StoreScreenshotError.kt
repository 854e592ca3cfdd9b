/*
 * Failures from storing a screenshot, declared as a subtype of ScreenshotError so they can be
 * passed wherever that type is expected. An exhaustive when over ScreenshotError must therefore
 * handle them too.
 */
package com.dynatrace.android.sessionreplay.model

sealed class StoreScreenshotError : ScreenshotError() {
    /**
     * The cause is optional. Two SaveErrors without a cause are equal and hash to 0.
     */
    class SaveError(val throwable: Throwable? = null) : StoreScreenshotError() {
        override fun toString(): String {
            return "ScreenshotError.SaveError(throwable=$throwable)"
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SaveError) {
                return false
            }
            if (throwable != other.throwable) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return throwable?.hashCode() ?: 0
        }
    }
    /**
     * Carries the file size involved. Instances are equal exactly when the sizes match, and the
     * hash is the Long hash of that size.
     */
    class SaveLimitReached(val fileSize: Long) : StoreScreenshotError() {
        override fun toString(): String {
            return "ScreenshotError.SaveLimitReached(fileSize=$fileSize)"
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SaveLimitReached) {
                return false
            }

            if (this.fileSize != other.fileSize) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return fileSize.hashCode()
        }
    }
    class NotEnoughSpaceAfterFreeUp(val fileSize: Long) : StoreScreenshotError() {
        override fun toString(): String {
            // The printed name reads NotEnoughSpaceAfterPurge, so logs show that text rather than
            // the class name.
            return "ScreenshotError.NotEnoughSpaceAfterPurge(fileSize=$fileSize)"
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NotEnoughSpaceAfterFreeUp) {
                return false
            }
            return this.fileSize == other.fileSize
        }

        override fun hashCode(): Int {
            return fileSize.hashCode()
        }
    }
    /**
     * Singleton, so it compares by identity and needs no equals override.
     */
    object PurgeError : StoreScreenshotError() {
        override fun toString(): String {
            return "ScreenshotError.PurgeError"
        }
    }
}
