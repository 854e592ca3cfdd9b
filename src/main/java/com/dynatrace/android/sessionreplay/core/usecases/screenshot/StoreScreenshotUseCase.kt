package com.dynatrace.android.sessionreplay.core.usecases.screenshot

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.log.SaveLogUseCase
import com.dynatrace.android.sessionreplay.core.utils.saveLogMessage
import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfo
import com.dynatrace.android.sessionreplay.model.FileError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.StoreScreenshotError

/**
 * Saves a screenshot into the storage using [SaveScreenshotUseCase], following these steps:
 * 1. If there's enough space in the storage, saves the image
 * 2. If there isn't enough space, frees up space in the storage and tries again
 * 3. If freeing up space failed, returns an error and discards the image
 *
 * @param saveScreenshotUseCase Use case for saving an image
 * @param freeUpSpaceUseCase Use case for freeing space in the storage
 * @param saveLogUseCase Use case for saving a log
 */
internal class StoreScreenshotUseCase(
    private val saveScreenshotUseCase: SaveScreenshotUseCase,
    private val freeUpSpaceUseCase: FreeUpSpaceUseCase,
    private val saveLogUseCase: SaveLogUseCase,
) : UseCase<StoreScreenshotUseCase.Params, Result<ScreenshotInfo, StoreScreenshotError>> {

    /**
     * Params for saving a screenshot
     *
     * @property visitId ID of the visit
     * @property screenshotInfo The screenshot info
     * @property image The screenshot to save
     */
    data class Params(
        val visitId: String,
        val screenshotInfo: ScreenshotInfo,
        val image: ByteArray,
    ) : UseCase.Params() {
        // The image is compared by content, not by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Params

            if (visitId != other.visitId) return false
            if (screenshotInfo != other.screenshotInfo) return false
            if (!image.contentEquals(other.image)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = visitId.hashCode()
            result = 31 * result + screenshotInfo.hashCode()
            result = 31 * result + image.contentHashCode()
            return result
        }
    }

    /**
     * Only a storage-limit error triggers freeing space, and the save is retried once; other
     * errors are returned unchanged.
     */
    fun storeScreenshot(params: Params): Result<ScreenshotInfo, StoreScreenshotError> {
        val (visitId, screenshotInfo, image) = params

        var saveToStorage = saveToStorage(
            visitId,
            screenshotInfo,
            image,
        )

        if (saveToStorage is Result.Error) {
            val saveError = saveToStorage.error
            if (saveError is StoreScreenshotError.SaveLimitReached) {
                val imageSize = saveError.fileSize

                // Asks for space equal to the size of the rejected image, scoped to this visit.
                val freedSpace = freeUpSpaceUseCase.freeUpSpace(
                    FreeUpSpaceUseCase.Params(
                        visitId,
                        imageSize,
                    ),
                )
                saveToStorage =
                    if (freedSpace) {
                        // The retry result is returned as it is, even if the limit is hit again;
                        // no second free-up follows.
                        saveToStorage(visitId, screenshotInfo, image)
                    } else {
                        saveLogUseCase.saveLogMessage(visitId, "Cannot free enough space")
                        // Reported separately from SaveLimitReached so callers can tell that
                        // freeing space was already tried.
                        Result.Error(StoreScreenshotError.NotEnoughSpaceAfterFreeUp(imageSize))
                    }
            }
        }
        return saveToStorage
    }

    private fun saveToStorage(
        visitId: String,
        screenshotInfo: ScreenshotInfo,
        image: ByteArray,
    ): Result<ScreenshotInfo, StoreScreenshotError> {
        val saveScreenshotUseCaseParams = SaveScreenshotUseCase.Params(
            screenshotInfo,
            image,
        )
        val saveScreenshotResult = saveScreenshotUseCase.save(saveScreenshotUseCaseParams)
        return when (saveScreenshotResult) {
            is Result.Error -> {
                val fileError = saveScreenshotResult.error
                // Every failed attempt is logged, including the first one that leads to a
                // successful retry.
                saveLogUseCase.saveLogMessage(visitId, "Error saving screenshot to storage: $fileError")
                // Only IOError keeps its cause; any other file error becomes SaveError with no
                // throwable.
                when (fileError) {
                    is FileError.StorageLimitReached -> Result.Error(
                        StoreScreenshotError.SaveLimitReached(
                            fileError.fileSize,
                        ),
                    )

                    is FileError.IOError -> Result.Error(StoreScreenshotError.SaveError(fileError.throwable))
                    else -> Result.Error(StoreScreenshotError.SaveError(null))
                }
            }
            is Result.Success -> Result.Success(saveScreenshotResult.value)
        }
    }
}
