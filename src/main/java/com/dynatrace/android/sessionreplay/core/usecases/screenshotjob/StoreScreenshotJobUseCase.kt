/*
 * Stores a screenshot job at most once per screenshot of a visit, using the visit's session images
 * as the record of what is already stored. A job whose screenshot ID already appears among those
 * images is returned as a success without any write. Otherwise the job is inserted, and a session
 * image linking visit and screenshot is added only when that insert succeeds.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshotjob

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionimage.GetSessionImagesUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionimage.SaveSessionImageUseCase
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob
import com.dynatrace.android.sessionreplay.model.SessionImage
import java.util.UUID

class StoreScreenshotJobUseCase(
    private val saveScreenshotJobUseCase: SaveScreenshotJobUseCase,
    private val getSessionImagesUseCase: GetSessionImagesUseCase,
    private val saveSessionImageUseCase: SaveSessionImageUseCase,
) : UseCase<ScreenshotJob, Result<ScreenshotJob, DataError>> {
    fun storeScreenshotJob(screenshotJob: ScreenshotJob): Result<ScreenshotJob, DataError> {
        val visitId = screenshotJob.visitId
        val screenshotIds = getSessionImagesUseCase.getSessionImages(visitId).map { it.screenshotId }

        val screenshotId = screenshotJob.screenshotId
        // For a visit with images for screenshots a and b, a job for b returns at once, while a
        // job for c is inserted and gets a session image, so a repeat for c returns at once.
        return if (screenshotIds.contains(screenshotId)) {
            Result.Success(screenshotJob)
        } else {
            val result =
                saveScreenshotJobUseCase.screenshotJobRepository.screenshotJobDao.insertScreenshotJob(screenshotJob)
            if (result is Result.Success) {
                val sessionImage =
                    SessionImage(
                        visitId,
                        screenshotId,
                        UUID
                            .randomUUID()
                            .toString(),
                    )
                // The result of this insert is ignored, so the returned value reflects only the
                // job insert.
                saveSessionImageUseCase.sessionImageRepository.sessionImageDao.insertSessionImage(sessionImage)
            }
            // If the job insert failed, no session image was written, so a later call for the same
            // screenshot tries the insert again.
            result
        }
    }
}
