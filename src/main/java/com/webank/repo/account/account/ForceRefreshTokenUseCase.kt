package com.webank.repo.account.account

import com.webank.core.model.Result
import com.webank.data.account.forcerefresh.RefreshTokenRepository
import com.webank.data.account.forcerefresh.RefreshTokenRepositoryImpl
import javax.inject.Inject

class ForceRefreshTokenUseCase @Inject constructor(
    refreshTokenRepositoryImpl: RefreshTokenRepositoryImpl
) {

    private val repository: RefreshTokenRepository = refreshTokenRepositoryImpl

    /**
     * Held through the RefreshTokenRepository interface, so only its members are used even though
     * the implementation class is what gets injected.
     */
    suspend fun forceRefreshToken(): Result<Unit> =
        // Invoke the underlying call to refresh the token
        when (val result = repository.refreshToken()) {
            // If the call was successful, drop the new user token and report success
            is Result.Success -> Result.Success(Unit)
            // If there was an error, return the failure as is
            is Result.Failure -> result
        }
}
