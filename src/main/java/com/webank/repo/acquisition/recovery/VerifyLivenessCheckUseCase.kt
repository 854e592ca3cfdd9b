/*
 * Asks the recovery repository to verify a user's liveness check for a user id and identification
 * token. The data-layer Result is converted into the core Result type. On success, the token and
 * status are carried into VerifyLivenessResponse, and a failure's error is forwarded unchanged.
 */
package com.webank.repo.acquisition.recovery

import com.webank.core.model.Result
import com.webank.data.recovery.RecoveryRepository
import com.webank.data.recovery.RecoveryRepositoryImpl
import com.webank.domain.core.BaseUseCase
import com.webank.repo.acquisition.recovery.models.VerifyLivenessResponse
import com.webank.repo.acquisition.recovery.models.VerifyLivenessStatus
import javax.inject.Inject

class VerifyLivenessCheckUseCase @Inject constructor(
    recoveryRepository: RecoveryRepositoryImpl,
) : BaseUseCase() {
    private val recoveryRepository: RecoveryRepository = recoveryRepository

    suspend fun verifyLiveness(
        userUuid: String,
        identificationToken: String,
    ): Result<VerifyLivenessResponse> =
        when (val result = recoveryRepository.verifyUserLivenessCheck(userUuid, identificationToken)) {
            is com.webank.utils.model.Result.Success ->
                result.data
                    .let {
                        // The status is matched by constant name through valueOf. A data-layer
                        // status with no same-named VerifyLivenessStatus constant makes valueOf
                        // throw IllegalArgumentException instead of returning a Failure.
                        Result.Success(
                            data =
                                VerifyLivenessResponse(
                                    identificationToken = it.identificationToken,
                                    status = VerifyLivenessStatus.valueOf(it.status.name),
                                ),
                        )
                    }
            is com.webank.utils.model.Result.Failure -> Result.Failure(result.error)
        }
}
