/*
 * Checks whether an image of a given size fits within the image repository's size limit, counting
 * what is already stored.
 */
package com.dynatrace.android.sessionreplay.core.usecases.screenshot

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.ImageRepository

internal class CheckImageCanFitUseCase(
    private val imageRepository: ImageRepository
) : UseCase<Long, Boolean> {

    fun canFit(fileSize: Long): Boolean {
        // The limit is inclusive: with limit 100, 60 already stored and fileSize 40, the image
        // still fits.
        return (imageRepository.getStorageSize() + fileSize) <= imageRepository.sizeLimit
    }
}
