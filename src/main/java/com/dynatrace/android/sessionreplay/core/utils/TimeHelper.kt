package com.dynatrace.android.sessionreplay.core.utils

/**
 * Holds the TimeProvider given at construction and exposes it read-only; it has no logic of its
 * own.
 */
class TimeHelper {
    val timeProvider: TimeProvider

    constructor(timeProvider: TimeProvider) {
        this.timeProvider = timeProvider
    }

}
