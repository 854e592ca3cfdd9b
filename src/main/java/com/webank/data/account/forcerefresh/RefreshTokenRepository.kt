/*
 * Declares a suspending operation that refreshes the user's token and returns a Result.
 */
package com.webank.data.account.forcerefresh

import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken

interface RefreshTokenRepository {

    suspend fun refreshToken(): Result<UserToken>

}
