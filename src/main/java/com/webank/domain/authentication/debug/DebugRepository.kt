package com.webank.domain.authentication.debug

import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken

internal interface DebugRepository {
    /**
     * Trades a username and password for a user token, wrapped in a Result.
     */
    suspend fun provideUserToken(username: String, password: String): Result<UserToken>
}
