package com.webank.ui.core.sca

import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken

/**
 * Login state checks plus code authentication and transaction verification, each wrapped in a
 * Result.
 */
interface StrongCustomerAuthenticator {

    suspend fun isLoggedIn() : Boolean
    suspend fun isLockedOut() : Boolean
    suspend fun getLoginState(): LockState?
    suspend fun authenticate(code:String, params: MutableMap<String,String>): Result<UserToken>
    suspend fun verifyTransaction(transactionId: String, code : String, params: MutableMap<String,String>): Result<ServerResponse>
}
