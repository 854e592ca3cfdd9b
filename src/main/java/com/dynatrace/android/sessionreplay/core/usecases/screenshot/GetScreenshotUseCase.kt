/*
 * Reads a screenshot's bytes from the image repository by id and turns storage errors into
 * screenshot errors, logging each failure against the given visit.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshot

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.log.SaveLogUseCase
import com.dynatrace.android.sessionreplay.core.utils.saveLogMessage
import com.dynatrace.android.sessionreplay.data.repositories.ImageRepository
import com.dynatrace.android.sessionreplay.model.FileError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotError

class GetScreenshotUseCase(
    private val imageRepository: ImageRepository,
    private val saveLogUseCase: SaveLogUseCase
) : UseCase<GetScreenshotUseCase.Params, Result<ByteArray, ScreenshotError>> {

    /**
     * visitId is only used to tag the failure log message.
     */
    data class Params(val screenshotId: String, val visitId: String) : UseCase.Params()

    fun getScreenshot(params: Params): Result<ByteArray, ScreenshotError> {
        return when (val result = imageRepository.imageDao.get(params.screenshotId)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Error -> {
                val error = result.error
                // Every failure is logged before mapping, whatever its kind.
                saveLogUseCase.saveLogMessage(params.visitId, "Error reading screenshot from storage: $error")
                // Only FileError.IOError keeps its throwable; any other file error collapses to
                // NotFound and loses its detail except in the log above.
                when (error) {
                    is FileError.IOError -> Result.Error(ScreenshotError.IOError(error.throwable))
                    else -> Result.Error(ScreenshotError.NotFound)
                }
            }
        }
    }
}
