/*
 * Deletes all screenshot jobs recorded for one visit through the job DAO and returns nothing, so a
 * failed or empty delete is never reported to the caller.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshotjob

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.ScreenshotJobRepository

class DeleteScreenshotJobUseCase(private val screenshotJobRepository: ScreenshotJobRepository) :
    UseCase<DeleteScreenshotJobUseCase.DeleteScreenshotJobParams, Unit> {

    data class DeleteScreenshotJobParams(
        val id: String,
    ) : UseCase.Params()

    fun deleteScreenshotJob(params: DeleteScreenshotJobParams) {
        /**
         * The id in the params is used as a visit ID, not a job ID, so every job of that visit is
         * removed at once.
         */
        screenshotJobRepository.screenshotJobDao.deleteByVisitId(params.id)
    }
}
