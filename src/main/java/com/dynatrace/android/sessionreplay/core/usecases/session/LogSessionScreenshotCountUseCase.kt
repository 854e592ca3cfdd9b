/*
 * Builds a one-line summary of a session's events and screenshot jobs, writes it as an info log
 * and returns it; the companion function does the work so it can run without an instance.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.Event

class LogSessionScreenshotCountUseCase: UseCase<LogSessionScreenshotCountUseCase.Params, String> {
    data class Params(
        val visitId: String,
        val events: List<Event>,
        val screenshotJobCount: Int
    ): UseCase.Params()

    fun execute(params: Params): String = logScreenshotCount(params)

    companion object {
        fun logScreenshotCount(params: Params): String {
            val logMessage: String

            if (params.events.isEmpty()) {
                logMessage = "Visit id ${params.visitId} has no events"
            } else {
                val totalEvents = params.events.size
                // The set drops repeated screenshot ids, and events with a null screenshot id are
                // skipped, so the count is of distinct non-null ids.
                val screenshotIdSet: MutableSet<String> = LinkedHashSet()
                params.events.forEach { event ->
                    event.screenshotId?.let { screenshotIdSet.add(it) }
                }
                val distinctScreenshotIds = screenshotIdSet.size
                // E.g. visit v1 with three events whose screenshot ids are a, a and null gives
                // "total events 3 -> Distinct screenshotIds 1".
                logMessage = "Visit id ${params.visitId} " +
                        "total events $totalEvents " +
                        "-> Distinct screenshotIds $distinctScreenshotIds " +
                        "created screenshot jobs ${params.screenshotJobCount}"
            }

            DTLogger.logInfo(logMessage)

            return logMessage
        }
    }
}
