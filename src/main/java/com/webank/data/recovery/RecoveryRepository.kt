/*
 * Repository contract over the recovery endpoints. It offers the same operations as
 * RecoveryApiService, but each one returns its DTO wrapped in the project's Result type rather
 * than bare. Its method names mostly mirror the API, and its argument types differ in one place.
 */
package com.webank.data.recovery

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

interface RecoveryRepository {

    /**
     * Same arguments as the API call; cisFileId ends up as a query parameter there.
     */
    suspend fun verifyUserLivenessCheck(
        userUuid: String,
        cisFileId: String
    ): Result<VerifyLivenessResponseDto>

    suspend fun getUserSecurityQuestionByEmail(
        getSecurityQuestionsRequestDto: GetSecurityQuestionsRequestDto
    ): Result<SecurityQuestionsResponseDto>

    suspend fun verifyUserSecurityQuestionsRecovery(
        request: VerifySecurityQuestionsRecoveryRequestDto
    ):Result<VerifySecurityQuestionsResponseDto>

    suspend fun validatePasscode(
        request: ValidatePasscodeRequestDto
    ): Result<ValidatePasscodeResponseDto>


    /**
     * Its API counterpart is named validateAccountRecoveryOtp; the body is passed as given.
     */
    suspend fun validateNonBiometricAccountRecoveryOtp(
        body: NonBiometricAccountValidationOtpRequestDto
    ): Result<NonBiometricAccountValidationOtpDto>

    suspend fun getNonBiometricAccountRecoveryStatus(
        userUuid: String
    ): Result<NonBiometricAccountRecoveryCompleteStatusDto>

    suspend fun getUserSecurityQuestions(
        userUuid: String
    ): Result<SecurityQuestionsResponseDto>

    /**
     * userUuid is non-null here even though the API method accepts null, so callers must already
     * have a UUID.
     */
    suspend fun verifyUserSecurityQuestions(
        userUuid: String,
        request: VerifySecurityQuestionsRequestDto
    ): Result<VerifySecurityQuestionsResponseDto>

    suspend fun startLiveness(
        userUuid: String
    ): Result<StartLivenessResponseDto>
}
