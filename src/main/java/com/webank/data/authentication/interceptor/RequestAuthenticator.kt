/*
 * When a response asks for credentials, this authenticator refreshes the user token and retries
 * the original request with the new Authorization header. A failed refresh, or a response that
 * already has a prior response, yields null, so the failing response goes back to the caller.
 */
package com.webank.data.authentication.interceptor

import com.webank.core.AppLogger
import com.webank.core.model.Result
import com.webank.data.core.apirequester.TokenRefresher
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RequestAuthenticator @Inject constructor(
    private val tokenRefresher: TokenRefresher,
    private val appLogger: AppLogger
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        // A 401 on the retried request itself is not refreshed again: the request is retried once.
        if (response.priorResponse != null) return@runBlocking null
        // runBlocking holds the calling thread until the refresh, given the current time in
        // milliseconds, returns.
        when (val result = tokenRefresher.refreshToken(System.currentTimeMillis())) {
            is Result.Success -> {
                appLogger.logDebug("Refresh user token success. Retry original request")

                // header replaces any Authorization value the original request carried.
                response.request
                    .newBuilder()
                    .header("Authorization", result.data.toAuthenticationHeader().value)
                    .build()
            }
            is Result.Failure -> {
                appLogger.logVerbose("It is not possible to refresh the user token")
                null
            }
        }
    }
}
