/*
 * Keeps the visitor JWT current around each request and retries a request once with a refreshed
 * token when needed. Before sending, a missing token or one past its expiration date is refreshed
 * first, and the request then goes out with the new Bearer header. After sending, the response
 * body is checked for a GraphQL error with code 1000; on a match the response is closed and the
 * refresh-and-proceed path runs once more. The token is shared through the preference store: a
 * refresh writes or removes it, and the header is then built by reading it back.
 */
package com.quavitro.conversation.sdk.feature.graphql.interceptor

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.AuthTokenRefresher
import com.quavitro.conversation.sdk.feature.authentication.JWT
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

internal class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val visitorJwtToken: String =
            PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.visitorJwtToken", "", false)

        // if token is not present or expired, refresh it right away so we don't send a request that'll fail because of it
        val response: Response = if (visitorJwtToken.isNotBlank()) {
            val token = JWT(visitorJwtToken)
            if (Date().before(token.expirationDate)) {
                // While the token is still valid, the original request goes out unchanged, with no
                // header added by this interceptor.
                chain.proceed(chain.request())
            } else {
                refreshTokenAndProceed(chain)
            }
        } else {
            refreshTokenAndProceed(chain)
        }


        // if the response reports an expired token (i.e. the user's token has expired while we were on our way),
        // we refresh the token and proceed with the new one.
        try {
            // The second response from refreshTokenAndProceed is returned without being checked
            // again, so each call retries at most once.
            if (hasExpiredTokenError(response)) {
                // The first response is closed before proceeding again, so its body and connection
                // are released.
                response.close()
                return refreshTokenAndProceed(chain)
            }
        } catch (e: Exception) {
            logForObject(
                this,
                Logger.Level.VERBOSE,
                "Caught JSONException while refreshing token.",
                e
            )
            track(TrackedEvent.Auth.SessionFinished(e))
        }
        return response
    }

    fun refreshTokenAndProceed(chain: Interceptor.Chain): Response {
        logForObject(this, Logger.Level.VERBOSE, "Token expired, refreshing", null)
        // Blocks the interceptor thread until the suspending refresh call finishes.
        runBlocking {
            when (val apiResponse = QuaviTroSDK.graphQLApi.getRefreshedToken()) {
                is ApiResponse.Success -> {
                    // A blank refreshed token, or any non-success response, clears the stored
                    // token instead of saving it.
                    if (apiResponse.data.raw.isBlank()) {
                        PreferencesAccessor.removePreference("com.quavitro.conversation.sdk.visitorJwtToken")
                    } else {
                        PreferencesAccessor.setPreference(
                            PreferenceItem.VISITOR_JWT_TOKEN,
                            apiResponse.data.raw
                        )
                        AuthTokenRefresher.updateToken(apiResponse.data)
                    }
                }
                else -> PreferencesAccessor.removePreference("com.quavitro.conversation.sdk.visitorJwtToken")
            }
        }
        // The token is read back from preferences, so the header reflects whatever the refresh
        // stored; after a removal this is the default value.
        val visitorJwtToken: String =
            PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.visitorJwtToken", "", false)
        val newRequest: Request =
            chain.request().newBuilder().header("Authorization", "Bearer $visitorJwtToken").build()
        return chain.proceed(newRequest)
    }

    companion object {
        @Throws(JSONException::class)
        fun hasExpiredTokenError(response: Response): Boolean {
            // peekBody copies the whole body without consuming it, so the caller can still read
            // the response.
            val responseAsJson = JSONObject(response.peekBody(Long.MAX_VALUE).string())
            // fall back to an empty array instead of null to prevent any null errors
            val errors = responseAsJson.optJSONArray("errors") ?: JSONArray()
            for (i in 0 until errors.length()) {
                // getJSONObject throws if an entry in errors is not an object.
                val error = errors.getJSONObject(i)

                if (error.has("extensions")
                    && error.getJSONObject("extensions").has("code")
                    && error.getJSONObject("extensions").get("code") == 1000
                ) {
                    return true
                }
            }
            return false
        }
    }
}
