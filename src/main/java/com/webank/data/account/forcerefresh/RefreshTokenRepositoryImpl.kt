/*
 * Implements the repository's token refresh by delegating straight to the injected token refresher
 * and returning its result unchanged.
 */
package com.webank.data.account.forcerefresh

import com.webank.core.model.Result
import com.webank.data.core.apirequester.TokenRefresher
import com.webank.utils.authentication.model.UserToken
import javax.inject.Inject

class RefreshTokenRepositoryImpl @Inject constructor(
        private val tokenRefresher: TokenRefresher
) : RefreshTokenRepository {

    /**
     * Reads the current epoch time in milliseconds on each call and passes it as the request time.
     */
    override suspend fun refreshToken(): Result<UserToken> =
            tokenRefresher.refreshToken(requestedAt = System.currentTimeMillis())

}
