/*
 * Implements the account-recovery repository by forwarding each call to a recovery API service
 * through a shared request manager. Every method passes readRestResponse a fixed string label and
 * a lambda that makes the matching service call, then returns the Result it gets back. Arguments
 * and responses pass through unchanged. The class keeps no state of its own, so the repository
 * imposes no call order; the two injected collaborators are all it holds.
 */
package com.webank.data.recovery

import com.webank.data.core.ApiRequestManager
import com.webank.data.recovery.models.GetSecurityQuestionsRequestDto
import com.webank.data.recovery.models.NonBiometricAccountRecoveryCompleteStatusDto
import com.webank.data.recovery.models.NonBiometricAccountValidationOtpDto
import com.webank.data.recovery.models.NonBiometricAccountValidationOtpRequestDto
import com.webank.data.recovery.models.SecurityQuestionsResponseDto
import com.webank.data.recovery.models.StartLivenessResponseDto
import com.webank.data.recovery.models.ValidatePasscodeRequestDto
import com.webank.data.recovery.models.ValidatePasscodeResponseDto
import com.webank.data.recovery.models.VerifyLivenessResponseDto
import com.webank.data.recovery.models.VerifySecurityQuestionsRecoveryRequestDto
import com.webank.data.recovery.models.VerifySecurityQuestionsRequestDto
import com.webank.data.recovery.models.VerifySecurityQuestionsResponseDto
import com.webank.utils.model.Result

import javax.inject.Inject

/**
 * Both dependencies arrive through the javax.inject constructor, so the class never creates its
 * own service or request manager.
 */
class RecoveryRepositoryImpl @Inject constructor(
    private val recoveryApiService: RecoveryApiService,
    private val apiRequestManager: ApiRequestManager
) : RecoveryRepository {

    /**
     * Both parameters are String, so swapping userId and cisFileId in the call below would
     * still compile. Keep the order in line with verifyUserLivenessCheck.
     */
    override suspend fun verifyUserLivenessCheck(
        userId: String,
        cisFileId: String
    ): Result<VerifyLivenessResponseDto> {
        // The service call sits inside a lambda instead of being made here, so it runs only when
        // readRestResponse invokes it. The string is the label readRestResponse receives for this
        // request.
        return apiRequestManager.readRestResponse(
            "RECOVERY_VERIFY_LIVENESS_CHECK",
            {
                recoveryApiService.verifyUserLivenessCheck(
                    userId,
                    cisFileId
                )
            }
        )
    }

    /**
     * This method uses the label "GET_SECURITY_QUESTIONS", which getUserSecurityQuestions also
     * uses, so readRestResponse gets the same label from both. This variant finds the questions
     * from a request DTO instead of a userId.
     */
    override suspend fun getUserSecurityQuestionByEmail(dto: GetSecurityQuestionsRequestDto): Result<SecurityQuestionsResponseDto> {
        return apiRequestManager.readRestResponse(
            "GET_SECURITY_QUESTIONS",
            {
                recoveryApiService.getUserSecurityQuestionByEmail(dto)
            }
        )
    }

    override suspend fun validateNonBiometricAccountRecoveryOtp(dto: NonBiometricAccountValidationOtpRequestDto): Result<NonBiometricAccountValidationOtpDto> {
        return apiRequestManager.readRestResponse(
            "SERVICE_NAME_NON_BIOMETRIC_RECOVERY_VALIDATE_OTP",
            {
                // The repository's non-biometric OTP method maps to the service method
                // validateAccountRecoveryOtp, whose name differs.
                recoveryApiService.validateAccountRecoveryOtp(dto)
            }
        )
    }

    /**
     * userId is forwarded as given, with no blank or format check in this method.
     */
    override suspend fun getNonBiometricAccountRecoveryStatus(userId: String): Result<NonBiometricAccountRecoveryCompleteStatusDto> {
        return apiRequestManager.readRestResponse(
            "RECOVERY_NON_BIOMETRIC_STATUS",
            {
                recoveryApiService.getNonBiometricAccountRecoveryStatus(userId)
            }
        )
    }

    override suspend fun getUserSecurityQuestions(userId: String): Result<SecurityQuestionsResponseDto> {
        return apiRequestManager.readRestResponse(
            "GET_SECURITY_QUESTIONS",
            {
                recoveryApiService.getUserSecurityQuestions(userId)
            }
        )
    }

    /**
     * The StartLivenessResponseDto comes straight from the service wrapped in a Result, with no
     * extra handling here.
     */
    override suspend fun startLiveness(userId: String): Result<StartLivenessResponseDto> {
        return apiRequestManager.readRestResponse(
            "START_LIVENESS",
            {
                recoveryApiService.startLiveness(userId)
            }
        )
    }

    /**
     * The passcode DTO is sent unchanged under the "RECOVERY_PASSCODE" label.
     */
    override suspend fun validatePasscode(dto: ValidatePasscodeRequestDto): Result<ValidatePasscodeResponseDto> {
        return apiRequestManager.readRestResponse(
            "RECOVERY_PASSCODE",
            {
                recoveryApiService.validatePasscode(dto)
            }
        )
    }

    /**
     * userId and dto are forwarded to the service in the same order as they are received here.
     */
    override suspend fun verifyUserSecurityQuestions(
        userId: String,
        dto: VerifySecurityQuestionsRequestDto
    ): Result<VerifySecurityQuestionsResponseDto> {
        return apiRequestManager.readRestResponse(
            "VERIFY_SECURITY_QUESTIONS",
            {
                recoveryApiService.verifyUserSecurityQuestions(userId, dto)
            }
        )
    }

    /**
     * This method uses the label "VERIFY_SECURITY_QUESTIONS" and the same response type as
     * verifyUserSecurityQuestions, but it sends only the recovery DTO, with no separate userId
     * argument.
     */
    override suspend fun verifyUserSecurityQuestionsRecovery(dto: VerifySecurityQuestionsRecoveryRequestDto): Result<VerifySecurityQuestionsResponseDto> {
        return apiRequestManager.readRestResponse(
            "VERIFY_SECURITY_QUESTIONS",
            {
                recoveryApiService.verifyUserSecurityQuestionsRecovery(dto)
            }
        )
    }
}
