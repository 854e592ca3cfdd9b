package com.dynatrace.android.sessionreplay.core

import java.util.concurrent.atomic.AtomicInteger

/**
 * Process-wide counter of pending work; increment and decrement change it atomically by one, with
 * no lower or upper bound.
 */
object EspressoIdlingResource {
    private val counter = AtomicInteger()

    fun increment() {
        counter.incrementAndGet()
    }

    fun decrement() {
        counter.decrementAndGet()
    }
}
