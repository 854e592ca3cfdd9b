/*
 * Handles a failed automatic Xmpp reconnection by first marking the connection closed, then asking
 * the GraphQL API for a refreshed JWT. A non-blank token starts a manual reconnect with it. An
 * error, any other response kind, or a blank token ends in onConnectionFailed with the original
 * reconnection error.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.authentication.JWT
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject

/**
 * This suspendedFunction encapsulates renewing the JWT token
 * when the Xmpp connection fails to reconnect automatically
 */
internal class OnReconnectionFailedCoroutine(
    private val controller: ConversationControllerImpl,
    private val error: Throwable,
) {
    suspend fun run() {
        // Passes null, so the connection is reported closed without an error before any refresh
        // attempt.
        controller.onConnectionClosed(null)
        when (val refreshTokenResponse = controller.graphQLApi.getRefreshedToken()) {
            is ApiResponse.Error -> {
                refreshTokenResponse.logForObject(Logger.Level.VERBOSE, "Error refreshing token", null)
                // Reports the original reconnection error; the refresh error is only logged.
                controller.onConnectionFailed(error)
            }
            is ApiResponse.Success<JWT> -> {
                val jwt = refreshTokenResponse.data
                // A Success can still carry a blank token such as "   ", which is treated like a
                // failed refresh.
                if (jwt.raw.isNotBlank()) {
                    refreshTokenResponse.logForObject(Logger.Level.VERBOSE, "Reconnecting manually", null)
                    controller.connectToXmpp(jwt.raw)
                } else {
                    refreshTokenResponse.logForObject(Logger.Level.VERBOSE, "Refresh token empty", null)
                    controller.onConnectionFailed(error)
                }
            }
            else -> {
                // Any response that is neither Error nor Success takes the same failure path.
                refreshTokenResponse.logForObject(Logger.Level.VERBOSE, "Unknown error refreshing token", null)
                controller.onConnectionFailed(error)
            }
        }
    }
}
