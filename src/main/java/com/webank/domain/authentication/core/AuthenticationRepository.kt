package com.webank.domain.authentication.core

import com.webank.core.model.Result
import com.webank.domain.authentication.core.model.Cookie
import com.webank.domain.authentication.core.model.SecurityQuestion
import com.webank.utils.authentication.model.ActionToken
import com.webank.utils.authentication.model.UserToken

/**
 * Blocked time is stored as a String; GetAuthenticationBlockedTimeUseCase parses it with
 * DateTimeFormatter.ISO_DATE_TIME, so writers must use a matching format.
 */
interface AuthenticationRepository {
    suspend fun setAuthenticationBlockedTime(blockedTime: String)

    /**
     * Null when nothing is stored; the use case then substitutes the current time.
     */
    suspend fun getAuthenticationBlockedTime(): String?

    suspend fun resetAuthenticationAttempts()

    suspend fun incrementAuthenticationAttempts()

    /**
     * Null when no count is stored; GetAuthenticationAttemptsUseCase reads that as 0.
     */
    suspend fun getAuthenticationAttempts(): Int?

    suspend fun isBiometricRegistrationEnabled(): Boolean?
    /**
     * Registers this device: biometricsEnabled also sends the inherence (biometric) key.
     */
    suspend fun registerUser(
        biometricsEnabled: Boolean,
        passcode: String,
        challengeResponseList: List<SecurityQuestion>
    ): Result<UserToken>

    /**
     * The passcode is null for a biometric login; biometricsEnabled also signs with the inherence
     * key.
     */
    suspend fun loginUser(passcode: String?, biometricsEnabled: Boolean): Result<UserToken>

    /**
     * Signs [body] for the sensitive [action] and returns the short-lived action token. The
     * passcode is sent when the inherence key is not used.
     */
    suspend fun authenticate(
        biometricsEnabled: Boolean,
        passcode: String?,
        action: String,
        body: Map<String, String>
    ): Result<ActionToken>

    suspend fun updateFactors(
        passcode: String,
        newPasscode: String?,
        securityQuestionId: String?,
        registerDevice: Boolean,
        includeSignature: Boolean,
        deviceName: String?
    ): Result<UserToken>

    suspend fun getCookies(callingUrl: String): Result<List<Cookie>>

    suspend fun logoutUser(deviceName: String)
}
