/*
 * Loads the stored images for one visit through the repository's image DAO and returns the list
 * when the DAO succeeds.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sessionimage

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.SessionImageRepository
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.SessionImage

class GetSessionImagesUseCase(private val sessionImageRepository: SessionImageRepository) :
    UseCase<String, List<SessionImage>> {

        fun getSessionImages(visitId: String): List<SessionImage> =

            sessionImageRepository.sessionImageDao.getByVisitId(visitId).run {

                when (this) {
                    is Result.Success -> this.value
                    is Result.Error -> {
                        val errorMgs = "Error getting images for session $visitId: $error"
                        DTLogger.logError(errorMgs)
                        emptyList()
                    }
                }
            }
}
