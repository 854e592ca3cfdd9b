/*
 * Delays each task by 100 ms on one scheduler thread and then runs it on the main thread; a new
 * call cancels a task still waiting, so only the last of a quick burst runs. The Espresso idling
 * counter goes up once per schedule and down on cancel or after the task ends.
 */
package com.dynatrace.android.sessionreplay.tracking.utils

import com.dynatrace.android.sessionreplay.tracking.helpers.EspressoTrackingIdlingResource
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

@Suppress("SwallowedException")
class Debouncer {
    private var pendingTask: ScheduledFuture<*>? = null
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    private val executor: Executor = MainThreadExecutor()

    @Synchronized
    fun debounce(task: () -> Unit) {
        // cancel(false) returns true only while the task is still waiting, so its increment is
        // undone here; a task that already started lowers the counter in its own finally block.
        if (pendingTask?.cancel(false) == true) {
            EspressoTrackingIdlingResource.decrement()
        }
        pendingTask = null

        EspressoTrackingIdlingResource.increment()

        // Runs the task on the main thread once the wait time has passed
        val future = scheduler.schedule(
            {
                // Once this hand-off to the main thread has happened, cancelling the future no
                // longer stops the task.
                executor.execute {
                    try {
                        task()
                    } finally {
                        EspressoTrackingIdlingResource.decrement()
                    }
                }
            },
            DEBOUNCE_WAIT_TIME_MILLISECONDS,
            TimeUnit.MILLISECONDS
        )

        pendingTask = future
    }

    companion object {
        private const val DEBOUNCE_WAIT_TIME_MILLISECONDS: Long = 100
    }
}
