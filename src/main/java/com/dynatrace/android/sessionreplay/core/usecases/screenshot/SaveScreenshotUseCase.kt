package com.dynatrace.android.sessionreplay.core.usecases.screenshot

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.ImageRepository
import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfo
import com.dynatrace.android.sessionreplay.model.FileError
import com.dynatrace.android.sessionreplay.model.Result

/**
 * Saves an image into the storage, following these steps:
 * 1. Checks if the image already exists
 * 2. If it doesn't, checks if the storage limit is reached
 * 3. If it isn't, saves the image
 *
 * @param imageRepository The image repository
 */
internal class SaveScreenshotUseCase(private val imageRepository: ImageRepository) :
    UseCase<SaveScreenshotUseCase.Params, Result<ScreenshotInfo, FileError>> {

    /**
     * Params for saving an image
     *
     * @property screenshotInfo The screenshot info
     * @property image The image
     */
    data class Params(
        val screenshotInfo: ScreenshotInfo,
        val image: ByteArray,
    ) : UseCase.Params() {
        // The image is compared by content, not by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            if (screenshotInfo != other.screenshotInfo) return false
            if (!image.contentEquals(other.image)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = screenshotInfo.hashCode()
            result = 31 * result + image.contentHashCode()
            return result
        }
    }

    /**
     * Returns the existing info without touching storage when the screenshot id is already saved,
     * so repeated saves of one screenshot write only once.
     */
    fun save(params: Params): Result<ScreenshotInfo, FileError> {
        val (screenshotInfo, image) = params
        val imageDao = imageRepository.imageDao
        val screenshotId = screenshotInfo.screenshotId

        val imageInfo = imageDao.getInfo(screenshotId)
        if (imageInfo is Result.Success) return imageInfo

        val actualStorageSize = imageRepository.getStorageSize()
        var hasReachedLimit = false
        val imageSize = screenshotInfo.screenshotSize
        val sizeLimit = imageRepository.sizeLimit
        // Rejects only when the total would exceed the limit; reaching it exactly is allowed.
        // Example: stored 900, image 100, limit 1000 saves; an image of 101 is rejected.
        if ((actualStorageSize + imageSize) > sizeLimit) {
            hasReachedLimit = true
        }

        return if (hasReachedLimit) {
            // The error carries the image size so callers know how much space is needed.
            Result.Error(FileError.StorageLimitReached(imageSize))
        } else {
            imageDao.saveImage(screenshotId, image)
        }
    }
}
