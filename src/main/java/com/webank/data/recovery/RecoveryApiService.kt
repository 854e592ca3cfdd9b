/*
 * Declares the Retrofit HTTP calls for account recovery. They fetch and answer security questions,
 * either by user UUID in the path or by a request body, and validate a passcode and a
 * non-biometric recovery OTP. They also read the recovery status and start and verify a liveness
 * check. Each method is a suspend function, its relative path is resolved against the client's
 * base URL, and its return DTO is deserialized from the response body by the configured converter.
 * For these body-returning suspend calls, Retrofit throws instead of returning when the status is
 * not successful.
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RecoveryApiService {

    /**
     * The user is picked only by the path segment, and no body is sent.
     */
    @GET("users/{userUuid}/security-questions")
    suspend fun getUserSecurityQuestions(
        @Path("userUuid") userUuid: String
    ): SecurityQuestionsResponseDto

    /**
     * userUuid is declared nullable, but Retrofit rejects a null path value with an exception
     * before any request is sent.
     */
    @POST("users/{userUuid}/security-questions/validation")
    suspend fun verifyUserSecurityQuestions(
        @Path("userUuid") userUuid: String?,
        @Body request: VerifySecurityQuestionsRequestDto
    ): VerifySecurityQuestionsResponseDto


    /**
     * Looks up questions with no UUID in the path, so the lookup data travels in the POST body and
     * the response type is shared with getUserSecurityQuestions.
     */
    @POST("users/security-questions/get")
    suspend fun getUserSecurityQuestionByEmail(
        @Body getSecurityQuestionsRequestDto: GetSecurityQuestionsRequestDto
    ): SecurityQuestionsResponseDto


    /**
     * Path-free counterpart of verifyUserSecurityQuestions: the body alone identifies the user,
     * and both return the same response DTO.
     */
    @POST("users/security-questions/validation")
    suspend fun verifyUserSecurityQuestionsRecovery(
        @Body request: VerifySecurityQuestionsRecoveryRequestDto
    )
            : VerifySecurityQuestionsResponseDto


    @POST("auth/users/sca/passcode")
    suspend fun validatePasscode(
        @Body request: ValidatePasscodeRequestDto
    ): ValidatePasscodeResponseDto


    @POST("users/non-biometric-recovery/otp")
    suspend fun validateAccountRecoveryOtp(
        @Body body:NonBiometricAccountValidationOtpRequestDto
    ):NonBiometricAccountValidationOtpDto

    @GET("users/{userUuid}/non-biometric-recovery/status")
    suspend fun getNonBiometricAccountRecoveryStatus(
        @Path("userUuid") userUuid: String
    ): NonBiometricAccountRecoveryCompleteStatusDto

    /**
     * POST with no body; the path segment alone carries the user.
     */
    @POST("users/{userUuid}/liveness/start")
    suspend fun startLiveness(
        @Path("userUuid") userUuid: String
    ): StartLivenessResponseDto

    /**
     * cisFileId is added to the URL as a query parameter, not sent in a body, and this POST has no
     * body.
     */
    @POST("users/{userUuid}/liveness/verify")
    suspend fun verifyUserLivenessCheck(
        @Path("userUuid") userUuid: String,
        @Query("cisFileId") cisFileId: String
    ): VerifyLivenessResponseDto

}
