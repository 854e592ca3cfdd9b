/*
 * Provides wall-clock time, in epoch milliseconds, through the TimeProvider interface.
 */
package com.dynatrace.android.sessionreplay.core.utils

class SystemTimeProvider : TimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
