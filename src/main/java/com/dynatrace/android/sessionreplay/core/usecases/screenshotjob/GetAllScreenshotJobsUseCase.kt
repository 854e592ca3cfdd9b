/*
 * Loads every stored screenshot job, returning them as a success or a bare Unit error when the DAO
 * read fails.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshotjob

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParams
import com.dynatrace.android.sessionreplay.data.repositories.ScreenshotJobRepository
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob

class GetAllScreenshotJobsUseCase(private val screenshotJobRepository: ScreenshotJobRepository) :
    UseCaseNoParams<Result<List<ScreenshotJob>, Unit>> {
    fun getAllJobs(): Result<List<ScreenshotJob>, Unit> {
        val jobs = screenshotJobRepository.screenshotJobDao.getAll()

        if (jobs is Result.Success) return Result.Success(jobs.value)
        // The DAO's error detail is dropped here, so callers learn only that the read failed, not
        // why.
        return Result.Error(Unit)
    }
}
