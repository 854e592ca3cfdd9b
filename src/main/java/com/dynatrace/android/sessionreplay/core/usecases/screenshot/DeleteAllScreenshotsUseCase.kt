/*
 * Deletes screenshots through the image repository's DAO, handing it a set of exceptions, and then
 * reports the space left under the repository's size limit.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshot

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.ImageRepository
import com.dynatrace.android.sessionreplay.model.Result

class DeleteAllScreenshotsUseCase(
    private val imageRepository: ImageRepository
) : UseCase<DeleteAllScreenshotsUseCase.DeleteAllScreenshotsUseCaseParams, Result<Long, Unit>> {
    /**
     * Defaults to an empty set when no exceptions are given.
     */
    data class DeleteAllScreenshotsUseCaseParams(val exceptions: Set<String> = emptySet()) : UseCase.Params()

    fun deleteAll(params: DeleteAllScreenshotsUseCaseParams): Result<Long, Unit> {
        imageRepository.imageDao.deleteAll(params.exceptions)

        val sizeLimit = imageRepository.sizeLimit
        /**
         * Measured after the delete, so limit 100 with 30 still stored yields Success(70); the
         * value goes negative if what remains still exceeds the limit.
         */
        val currentSize = imageRepository.getStorageSize()
        return Result.Success(sizeLimit - currentSize)
    }
}
