/*
 * Removes every stored screenshot job in one call through the job DAO's deleteAll, with no
 * filtering and no result returned to the caller.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshotjob

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult
import com.dynatrace.android.sessionreplay.data.repositories.ScreenshotJobRepository

class DeleteAllScreenshotJobsUseCase(private val screenshotJobRepository: ScreenshotJobRepository) :
    UseCaseNoParamsNorResult {
    fun deleteAll() {
        screenshotJobRepository.screenshotJobDao.deleteAll()
    }
}
