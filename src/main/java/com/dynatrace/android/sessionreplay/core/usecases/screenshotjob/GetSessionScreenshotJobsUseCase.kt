/*
 * Reads the screenshot jobs stored for one visit and never passes a failure to its caller: a DAO
 * error is logged together with the visit ID and replaced by an empty list.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshotjob

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.ScreenshotJobRepository
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob

class GetSessionScreenshotJobsUseCase(private val screenshotJobRepository: ScreenshotJobRepository) :
    UseCase<String, List<ScreenshotJob>> {
    fun getSessionJobs(visitId: String): List<ScreenshotJob> {
        val sessionJobs = screenshotJobRepository.screenshotJobDao.getByVisitId(visitId)
        return if (sessionJobs is Result.Success) {
            sessionJobs.value
        } else {
            val errorMessage = "Error getting screenshots for session $visitId: ${(sessionJobs as Result.Error).error}"
            DTLogger.logError(errorMessage)
            // Callers cannot tell a failed read from a visit without jobs, since both give an
            // empty list.
            emptyList()
        }
    }
}
