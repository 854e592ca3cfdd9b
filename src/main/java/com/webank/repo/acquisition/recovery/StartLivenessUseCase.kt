/*
 * Starts a liveness session for an identifier and wraps the document ID and the folder ID from the
 * repository response into a LivenessDocument.
 */
package com.webank.repo.acquisition.recovery

import com.webank.core.model.Result
import com.webank.data.recovery.RecoveryRepository
import com.webank.data.recovery.RecoveryRepositoryImpl
import com.webank.domain.core.BaseUseCase
import com.webank.repo.acquisition.recovery.models.LivenessDocument
import javax.inject.Inject

class StartLivenessUseCase @Inject constructor(
        recoveryRepositoryImpl: RecoveryRepositoryImpl
) : BaseUseCase() {

    private val recoveryRepository: RecoveryRepository = recoveryRepositoryImpl

    suspend fun startLiveness(identifier: String): Result<LivenessDocument> {
        // The repository returns com.webank.utils.model.Result, while this method returns the
        // imported core Result. Each branch is therefore rebuilt by hand, with the error carried
        // over on failure.
        return when (val result = recoveryRepository.startLiveness(identifier)) {
            is com.webank.utils.model.Result.Failure
            -> Result.Failure(result.error)
            is com.webank.utils.model.Result.Success
            -> Result.Success(
                    LivenessDocument(
                            result.data.documentID,
                            result.data.cisFolderID
                    )
            )
        }
    }


}
