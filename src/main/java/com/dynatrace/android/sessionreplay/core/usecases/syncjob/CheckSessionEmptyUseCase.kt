/*
 * Decides whether a visit has nothing left to process by counting its stored events, data jobs and
 * screenshot jobs, each fetched through its own injected lookup keyed by the same visit id.
 */
package com.dynatrace.android.sessionreplay.core.usecases.syncjob

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.datajob.GetSessionDataJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.GetSessionScreenshotJobsUseCase

class CheckSessionEmptyUseCase(
    private val getAllEventsByVisitIdUseCase: GetAllEventsByVisitIdUseCase,
    private val getSessionDataJobsUseCase: GetSessionDataJobsUseCase,
    private val getSessionScreenshotJobsUseCase: GetSessionScreenshotJobsUseCase) :
    UseCase<String, Boolean> {
    fun execute(visitId: String): Boolean {
        val eventsByVisitId = getAllEventsByVisitIdUseCase.getAllEventsByVisitId(visitId).size
        val sessionDataJobs = getSessionDataJobsUseCase.getSessionDataJobs(visitId).size
        val sessionScreenshotJobs =getSessionScreenshotJobsUseCase.getSessionJobs(visitId).size

        // True only when all three counts are zero; e.g. 0 events, 0 data jobs and 1 screenshot
        // job sum to 1, so the result is false.
        return eventsByVisitId + sessionDataJobs + sessionScreenshotJobs == 0
    }
}
