/*
 * Declares suspending state checks and PIN or biometric login, each login returning a result that
 * wraps a user token.
 */
package com.webank.ui.core.sca

import com.webank.core.model.Result
import com.webank.ui.core.sca.model.AuthenticationMethod
import com.webank.utils.authentication.model.UserToken

interface Login {
    suspend fun isLoggedIn(): Boolean
    suspend fun isLockedOut(): Boolean
    /**
     * The returned method may be null.
     */
    suspend fun getLoginState(): AuthenticationMethod?
    suspend fun loginWithPin(passcode: String): Result<UserToken>
    suspend fun loginWithBiometrics(): Result<UserToken>
}
