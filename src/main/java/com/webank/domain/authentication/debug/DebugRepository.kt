package com.webank.domain.authentication.debug

import com.webank.core.model.Result
import com.webank.utils.authentication.model.UserToken

interface DebugRepository {
    /**
     * Logs in as another user with an email and passcode, for a user token wrapped in a Result.
     */
    suspend fun switchUser(email: String, password: String): Result<UserToken>
}
