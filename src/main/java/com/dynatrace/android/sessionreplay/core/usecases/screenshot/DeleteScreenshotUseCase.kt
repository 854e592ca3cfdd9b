/*
 * Removes one screenshot from the image repository's DAO by its id; the use case itself returns
 * nothing.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshot

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.ImageRepository

internal class DeleteScreenshotUseCase(private val imageRepository: ImageRepository) :
    UseCase<DeleteScreenshotUseCase.Params, Unit> {

    data class Params(
        val screenshotId: String
    ) : UseCase.Params()

    fun delete(params: Params) {
        imageRepository.imageDao.delete(params.screenshotId)
    }
}
