package com.webank.repo.acquisition.recovery

import com.webank.core.model.Result
import com.webank.data.recovery.RecoveryRepository
import com.webank.data.recovery.RecoveryRepositoryImpl
import com.webank.data.recovery.models.NonBiometricAccountValidationOtpRequestDto
import com.webank.data.recovery.models.NonBiometricAccountValidationOtpStatusDto
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.toDomainResult
import com.webank.repo.acquisition.recovery.models.NonBiometricAccountValidateOtp
import com.webank.repo.acquisition.recovery.models.NonBiometricAccountValidateOtpStatus
import javax.inject.Inject

class ValidateNonBiometricAccountRecoveryOtpUseCase @Inject constructor(
    recoveryRepository: RecoveryRepositoryImpl,
) : BaseUseCase() {
    /**
     * The constructor asks for the concrete RecoveryRepositoryImpl, but this field is typed as the
     * RecoveryRepository interface, so all calls below go through the interface.
     */
    private val recoveryRepository: RecoveryRepository = recoveryRepository

    /**
     * The parameter names differ from the DTO field names: knowledgeToken is sent as userId and
     * identificationToken as identificationFactor.
     */
    suspend fun validateNonBiometricAccountOtp(
        identificationToken: String,
        otp: String,
        knowledgeToken: String,
    ): Result<NonBiometricAccountValidateOtp> =
        NonBiometricAccountValidationOtpRequestDto(
            userId = knowledgeToken,
            identificationFactor = identificationToken,
            otp = otp,
        )
            .let { recoveryRepository.validateNonBiometricAccountRecoveryOtp(it) }
            .toDomainResult { result ->
                NonBiometricAccountValidateOtp(
                    identificationToken = result.identificationToken,
                    status =
                        when (result.checkResult) {
                            // This when is used as a value and has no else branch, so it must
                            // cover every DTO constant; a new constant needs its own branch here.
                            NonBiometricAccountValidationOtpStatusDto.CODE_EXPIRED -> NonBiometricAccountValidateOtpStatus.CODE_EXPIRED
                            NonBiometricAccountValidationOtpStatusDto.TOO_MANY_ATTEMPTS -> NonBiometricAccountValidateOtpStatus.TOO_MANY_ATTEMPTS
                            NonBiometricAccountValidationOtpStatusDto.CODE_SENT -> NonBiometricAccountValidateOtpStatus.CODE_SENT
                            NonBiometricAccountValidationOtpStatusDto.NONE -> NonBiometricAccountValidateOtpStatus.NONE
                            NonBiometricAccountValidationOtpStatusDto.SUCCESS -> NonBiometricAccountValidateOtpStatus.SUCCESS
                            NonBiometricAccountValidationOtpStatusDto.WRONG_CODE -> NonBiometricAccountValidateOtpStatus.WRONG_CODE
                        },
                )
            }
}
