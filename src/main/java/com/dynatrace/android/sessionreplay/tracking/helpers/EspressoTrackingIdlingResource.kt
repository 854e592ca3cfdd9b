/*
 * Keeps an atomic counter raised by increment and lowered by decrement; no member here exposes its
 * value.
 */
package com.dynatrace.android.sessionreplay.tracking.helpers

import java.util.concurrent.atomic.AtomicInteger

internal object EspressoTrackingIdlingResource {
    private val counter = AtomicInteger()

    fun increment() {
        counter.incrementAndGet()
    }

    fun decrement() {
        counter.decrementAndGet()
    }
}
