/*
 * Declares suspending state checks and two transaction calls, each transaction call returning a
 * result that wraps an action token.
 */
package com.webank.ui.core.sca

import com.webank.core.model.Result
import com.webank.ui.core.sca.model.AuthenticationMethod
import com.webank.utils.authentication.model.ActionToken

interface StrongCustomerAuthenticator {

    suspend fun isLoggedIn() : Boolean
    suspend fun isLockedOut() : Boolean
    suspend fun getAuthenticationMethod(): AuthenticationMethod
    suspend fun authenticate(transactionType: String, additionalData: Map<String, String>): Result<ActionToken>
    /**
     * Takes the same inputs as authenticate plus a passcode.
     */
    suspend fun verifyTransaction(passcode: String, transactionType: String, additionalData: Map<String, String>): Result<ActionToken>
}
