package com.webank.domain.authentication.core

import com.webank.core.model.Result
import com.webank.domain.authentication.core.model.Cookie
import com.webank.domain.authentication.core.model.SecurityQuestion
import com.webank.utils.authentication.model.ActionToken
import com.webank.utils.authentication.model.UserToken

/**
 * Blocked time is stored as a String; GetAuthenticationBlockedTimeUseCase parses it with
 * DateTimeFormatter.j, so writers must use a matching format.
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
    suspend fun authenticateWithPasscode(
        passcode: String,
        title: String?,
        sameCredentialAuthenticationSessionData: String?,
        isBiometricLogin: Boolean,
        isThirdPartyAction: Boolean = false,
        occasion: String? = null
    ): Result<UserToken>

    /**
     * Unlike authenticateWithPasscode, isThirdPartyAction has no default here, so callers must
     * pass it.
     */
    suspend fun authenticateWithSecurityQuestions(
        isThirdPartyAction: Boolean,
        authenticationResponse: String,
        questions: List<SecurityQuestion>
    ): Result<UserToken>

    suspend fun logoutUser(reason: String?, partnerUser: Boolean)
    suspend fun fetchCookies(domain: String): Result<List<Cookie>>

    /**
     * Map values may be null, so a key can be sent without a value.
     */
    suspend fun requestActionToken(
        isThirdPartyAction: Boolean,
        title: String?,
        popupTitle: String,
        params: Map<String, String?>
    ): Result<ActionToken>
}
