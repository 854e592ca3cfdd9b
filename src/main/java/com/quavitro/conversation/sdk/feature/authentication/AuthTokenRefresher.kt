/*
 * Schedules a refresh of the visitor token one minute before it expires, on the SDK's IO scope. On
 * success, the new raw token is stored and updateToken is called again with it, so refreshes keep
 * chaining while each one succeeds. On failure, push notifications are disabled, the
 * visitorJwtToken preference is removed and a TokenRefreshFailure is sent. Each call cancels the
 * previously scheduled job, so only the latest token's countdown is pending.
 */
package com.quavitro.conversation.sdk.feature.authentication

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.utility.send
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal object AuthTokenRefresher {
    private var refreshJob: Job? = null

    /**
     * Overwritten by every scheduling run; holds milliseconds until refresh and may be negative.
     */
    private var refreshDelay: Long = 0

    class TokenRefreshFailure : Exception()

    fun updateToken(jwt: JWT) {
        logForObject(this, Logger.Level.VERBOSE, "updateToken")

        refreshJob?.cancel()

        refreshJob = QuaviTroSDK.ioSdkScope {
            val now = Date().time
            val exp = jwt.expirationDate.time
            // Refresh one minute before the token expires
            refreshDelay = exp - now - 60 * 1000

            // Example: exp 300000 ms from now gives 240000, a four-minute wait; exp 30000 ms from
            // now gives -30000, so the refresh runs immediately.
            if (refreshDelay < 0) {
                logForObject(this, Logger.Level.VERBOSE, "now: $now exp: $exp => refreshing right now")
            } else {
                logForObject(this, Logger.Level.VERBOSE, "now: $now exp: $exp => refresh scheduled in $refreshDelay ms")
                delay(refreshDelay)
            }

            logForObject(this@AuthTokenRefresher, Logger.Level.VERBOSE, "refresh")

            QuaviTroSDK.ioSdkScope {
                val response = QuaviTroSDK.graphQLApi.getRefreshedToken()
                // A success carrying a blank raw token counts as a failure.
                if (response is ApiResponse.Success && response.data.raw.isNotBlank()) {
                    logForObject(this, Logger.Level.VERBOSE, "Token refresh succeeded")
                    PreferencesAccessor.setPreference(PreferenceItem.VISITOR_JWT_TOKEN, response.data.raw)

                    // Re-entering updateToken replaces refreshJob and schedules the next refresh
                    // from the new token's expiry.
                    this@AuthTokenRefresher.updateToken(response.data)
                } else {
                    logForObject(this, Logger.Level.VERBOSE, "Token refresh failed")

                    // The preference is removed only after disabling finishes, whether it succeeds
                    // or fails.
                    QuaviTroSDK.notificationControllerImpl.disablePushNotifications(object : QuaviTroSDK.Callback {
                        override fun onSuccess() {
                            PreferencesAccessor.removePreference("com.quavitro.conversation.sdk.visitorJwtToken")
                        }

                        override fun onFailure(t: Throwable) {
                            PreferencesAccessor.removePreference("com.quavitro.conversation.sdk.visitorJwtToken")
                        }
                    })

                    // Sent right away, without waiting for the notification callback.
                    send(TokenRefreshFailure())
                }
            }
        }
    }
}
