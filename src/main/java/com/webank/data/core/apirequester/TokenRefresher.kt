package com.webank.data.core.apirequester

import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken

interface TokenRefresher {
    /**
     * Returns the new UserToken wrapped in Result; requestedAt is in epoch milliseconds.
     */
    suspend fun refreshToken(requestedAt: Long): Result<UserToken>
}
