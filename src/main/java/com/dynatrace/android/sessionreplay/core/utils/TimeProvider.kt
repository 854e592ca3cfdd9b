package com.dynatrace.android.sessionreplay.core.utils

/**
 * Abstracts reading the current time in milliseconds, so code can be given either the system clock
 * or another source.
 */
interface TimeProvider {
    fun currentTimeMillis(): Long
}
