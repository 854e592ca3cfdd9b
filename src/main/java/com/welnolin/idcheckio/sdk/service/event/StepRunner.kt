/*
 * Starts or finishes an event step against the shared EventLogService state. On start, it builds a
 * fresh EventStep stamped with the current date and hands it to a registering lambda such as
 * Side1Step. On finish, it closes the given step and resets the retry counter, so the next start
 * creates a new record.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

internal class StepRunner(
    private val start: Boolean,
    private val lambda: (EventStep) -> Unit,
    private val eventStep: EventStep?
) : () -> Unit {

    override fun invoke() {
        // A new step is only created when no retry is in progress
        if (start && EventLogService.currentNbRetry.get() == 0) {
            lambda(EventStep().apply {
                stepStartedTime = EventLogService.date
            })
        } else if (!start && eventStep != null) {
            eventStep.apply {
                addDate()
                // The time in the loader is measured only if a loader start is pending; for
                // example, a loader start of 1000 and a date of 4000 add 3.0.
                val timeInLoader = EventLogService.loaderStartedTime?.let {
                    (EventLogService.date - it) / 1000f
                }
                timeInLoader?.let {
                    LoggingService.writeLog(
                        "EventLogService",
                        "time added to loader from step end: $it",
                        EnumLogLevel.VERBOSE
                    )
                    timeSpentOnLoader += it
                    // Clearing the loader start keeps the same loader time from being added twice.
                    EventLogService.loaderStartedTime = null
                }
                nbRetryDone = EventLogService.currentNbRetry.get()
            }
            // The reset comes after nbRetryDone has copied the count, so the step keeps how many
            // retries it took.
            EventLogService.currentNbRetry.set(0)
        }
    }
}
