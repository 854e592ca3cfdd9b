/*
 * Asks the recovery repository for the non-biometric recovery state of an identifier and rebuilds
 * it in domain terms. The data-layer status constant is translated one for one into the domain
 * enum, and the result is paired with the returned identification token.
 */
package com.webank.repo.acquisition.recovery

import com.webank.core.model.Result
import com.webank.data.recovery.RecoveryRepository
import com.webank.data.recovery.RecoveryRepositoryImpl
import com.webank.data.recovery.models.NonBiometricAccountRecoveryStatusDto
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convert
import com.webank.repo.acquisition.recovery.models.NonBiometricAccountRecoveryCompleteStatus
import com.webank.repo.acquisition.recovery.models.NonBiometricAccountRecoveryStatus
import javax.inject.Inject

class GetNonBiometricAccountRecoveryStatusUseCase @Inject constructor(
        recoveryRepositoryImpl: RecoveryRepositoryImpl
) : BaseUseCase() {

    /**
     * The injected implementation is used only through the RecoveryRepository interface.
     */
    private val recoveryRepository: RecoveryRepository = recoveryRepositoryImpl

    suspend fun getRecoveryStatus(identifier: String): Result<NonBiometricAccountRecoveryCompleteStatus> {
        return recoveryRepository.getNonBiometricAccountRecoveryStatus(identifier).convert {

            // The when is used as a value and has no else branch, so a new DTO status will not
            // compile until it is mapped here.
            val status = when (it.status) {
                NonBiometricAccountRecoveryStatusDto.NONE -> NonBiometricAccountRecoveryStatus.NONE
                NonBiometricAccountRecoveryStatusDto.CODE_SENT -> NonBiometricAccountRecoveryStatus.CODE_SENT
                NonBiometricAccountRecoveryStatusDto.TOO_MANY_ATTEMPTS -> NonBiometricAccountRecoveryStatus.TOO_MANY_ATTEMPTS
                NonBiometricAccountRecoveryStatusDto.CODE_EXPIRED -> NonBiometricAccountRecoveryStatus.CODE_EXPIRED
            }

            // The identification token is passed on unchanged next to the mapped status.
            NonBiometricAccountRecoveryCompleteStatus(status, it.identificationToken)
        }
    }
}
