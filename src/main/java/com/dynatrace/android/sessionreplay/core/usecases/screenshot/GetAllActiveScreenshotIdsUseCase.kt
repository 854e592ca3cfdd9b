/*
 * Collects the ids of screenshots still referenced by stored events or screenshot jobs into one
 * deduplicated set. The whole call fails if either source fails.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshot

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParams
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.GetAllScreenshotJobsUseCase
import com.dynatrace.android.sessionreplay.model.Result

class GetAllActiveScreenshotIdsUseCase(
    private val getAllEvents: GetAllEventsUseCase,
    private val getAllScreenshotJobs: GetAllScreenshotJobsUseCase
) : UseCaseNoParams<Result<Set<String>, Unit>> {

    fun getAllActiveScreenshotIds(): Result<Set<String>, Unit> {
        // get all the screenshots that are currently in events / jobs
        val activeScreenshot = HashSet<String>()

        // An events error returns immediately, so jobs are never queried.
        when (val events = getAllEvents.getAllEvents()) {
            is Result.Error -> {
                return Result.Error(Unit)
            }
            is Result.Success -> {
                // Events without a screenshot id, or with a blank one, are skipped.
                activeScreenshot.addAll(events.value.mapNotNull { it.screenshotId }.filter { it.isNotBlank() }.toSet())
            }
        }

        return when (val jobs = getAllScreenshotJobs.getAllJobs()) {
            is Result.Error -> {
                Result.Error(Unit)
            }
            is Result.Success -> {
                // Job ids are added as they are, without the blank filter that event ids get; the
                // HashSet drops ids already seen.
                jobs.value.forEach {
                    activeScreenshot.add(it.screenshotId)
                }

                Result.Success(activeScreenshot)
            }
        }
    }
}
