/*
 * Moves a screenshot in three steps: it reads the bytes through GetScreenshotUseCase, stores them
 * for the visit through StoreScreenshotUseCase, and then deletes by the id the store returns.
 * Errors from either step are logged and passed on unchanged. The delete only runs after a
 * successful store, so nothing is deleted when the read or the store fails.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshot

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfo
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotError

internal class MoveScreenshotFromTmpUseCase(
    private val getScreenshot: GetScreenshotUseCase,
    private val storeScreenshot: StoreScreenshotUseCase,
    private val deleteScreenshot: DeleteScreenshotUseCase
) : UseCase<MoveScreenshotFromTmpUseCase.Params, Result<ScreenshotInfo, ScreenshotError>> {
    data class Params(val visitId: String, val screenshotId: String) : UseCase.Params()

    fun moveScreenshot(params: Params): Result<ScreenshotInfo, ScreenshotError> {
        /**
         * GetScreenshotUseCase.Params takes screenshotId first and visitId second, the reverse of
         * this use case's Params.
         */
        val getParams = GetScreenshotUseCase.Params(params.screenshotId, params.visitId)

        return when (val getScreenshotResult = getScreenshot.getScreenshot(getParams)) {
            is Result.Error -> {
                val error = getScreenshotResult.error
                DTLogger.logWarning("Error while retrieving tmp screenshot: $error")
                Result.Error(error)
            }
            is Result.Success -> {
                val image = getScreenshotResult.value
                // The size is the byte count actually read, so a 2048-byte image gives size 2048.
                val screenshotInfo = ScreenshotInfo(params.screenshotId, image.size.toLong())
                val storeParams = StoreScreenshotUseCase.Params(params.visitId, screenshotInfo, image)

                when (val storeScreenshotResult = storeScreenshot.storeScreenshot(storeParams)) {
                    is Result.Success -> {
                        val screenshotInfoOut = storeScreenshotResult.value
                        deleteScreenshot.delete(DeleteScreenshotUseCase.Params(screenshotInfoOut.screenshotId))
                        // Returns the info built here from the read, not the info the store
                        // returned.
                        Result.Success(screenshotInfo)
                    }
                    is Result.Error -> {
                        val error = storeScreenshotResult.error
                        DTLogger.logWarning("Error while storing screenshot: $error")
                        Result.Error(error)
                    }
                }
            }
        }
    }
}
