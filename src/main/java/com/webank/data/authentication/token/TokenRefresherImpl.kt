/*
 * Refreshes the user's token through the authentication API and keeps concurrent callers from
 * starting duplicate refreshes. Each call runs under a single mutex, so callers wait their turn.
 * Once inside, a caller whose request predates the last successful refresh gets the stored token
 * back with no network call. Otherwise the call gathers user UUID, device ID and the stored
 * refresh token, then calls the API. It saves the new token on success, and on failure it clears
 * the token and expires the session.
 */
package com.webank.data.authentication.token

import com.google.gson.Gson
import com.webank.core.AppLogger
import com.webank.core.model.Error
import com.webank.core.model.LocalErrorReason
import com.webank.core.model.LocalErrorType
import com.webank.core.model.Result
import com.webank.data.authentication.core.AuthenticationApiService
import com.webank.data.authentication.core.model.request.RefreshTokenRequestDto
import com.webank.data.authentication.core.model.response.AuthenticationInformationDto
import com.webank.data.core.apirequester.TokenRefresher
import com.webank.data.core.apirequester.executeCall
import com.webank.data.core.device.DeviceIdRepository
import com.webank.domain.authentication.token.UserTokenRepository
import com.webank.domain.user.LocalUserRepository
import com.webank.utils.authentication.model.UserToken
import com.webank.utils.session.SessionTimerHandler
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

class TokenRefresherImpl @Inject constructor(
    private val gson: Gson,
    private val authenticationApiService: AuthenticationApiService,
    private val localUserRepository: LocalUserRepository,
    private val deviceIdRepository: DeviceIdRepository,
    private val userTokenRepository: UserTokenRepository,
    private val appLogger: AppLogger,
    private val sessionTimerHandler: SessionTimerHandler
) : TokenRefresher {

    /**
     * Only one refresh runs at a time, so callers queued behind an in-flight refresh can reuse its
     * token instead of sending their own.
     */
    private val refreshMutex = Mutex()
    /**
     * Wall-clock millis of the last successful refresh. It is null before any success and after a
     * failure, and null always forces a full refresh.
     */
    private var lastRefreshTime: Long? = null

    /**
     * requestedAt is compared with System.currentTimeMillis values, so it must come from the same
     * clock. For example, with requestedAt 1000 and a refresh completed at 1200, the stored token
     * is returned.
     */
    override suspend fun refreshToken(requestedAt: Long): Result<UserToken> {
        return refreshMutex.withLock {
            // A refresh finished after this request was made, so its token can be reused
            if (lastRefreshTime != null && requestedAt < lastRefreshTime!!) {
                // If no token is stored, this falls through to the full refresh below.
                val cachedToken = userTokenRepository.getUserToken()
                if (cachedToken != null) {
                    appLogger.logVerbose("Already got refresh token from a previous call")
                    return@withLock Result.Success(cachedToken)
                }
            }

            appLogger.logInfo("Refreshing user token")
            val userUuid = localUserRepository.getUserUuid()
            val deviceId = deviceIdRepository.getDeviceId()
            val refreshToken = userTokenRepository.getUserToken()
            // A blank or null UUID, a blank device ID or no stored token ends the session and
            // returns a local APP_ERROR without calling the API.
            if (userUuid.isNullOrBlank() || deviceId.isBlank() || refreshToken == null) {
                appLogger.logVerbose("It's not possible to refresh the user token. Missing data")
                sessionTimerHandler.expireSession()
                return@withLock Result.Failure(
                    Error(
                        exceptionType = LocalErrorType(
                            LocalErrorReason.APP_ERROR
                        ),
                        message = "Missing local data"
                    )
                )
            }

            val refreshTokenRequestDto = RefreshTokenRequestDto(
                deviceId = deviceId,
                refreshToken = refreshToken.refreshToken,
                userUuid = userUuid
            )

            val result = executeCall(
                gson = gson,
                url = "REFRESH_TOKEN",
                request = { authenticationApiService.refreshToken(refreshTokenRequestDto) },
                mapper = { tokenDto: AuthenticationInformationDto ->
                    UserToken(
                        tokenDto.accessToken,
                        tokenDto.deviceId,
                        tokenDto.expiresIn,
                        tokenDto.refreshToken,
                        tokenDto.tokenType,
                        tokenDto.userEmail,
                        tokenDto.idToken
                    )
                }
            )

            if (result is Result.Success) {
                // The token is saved before the lock is released, so waiting callers read the new
                // token.
                userTokenRepository.saveUserToken(result.data)
                lastRefreshTime = System.currentTimeMillis()
            }

            if (result is Result.Failure) {
                // The token is cleared here, so a later call hits the missing-data branch above
                // unless a token is saved first.
                lastRefreshTime = null
                sessionTimerHandler.expireSession()
                userTokenRepository.clearUserToken()
            }

            result
        }
    }
}
