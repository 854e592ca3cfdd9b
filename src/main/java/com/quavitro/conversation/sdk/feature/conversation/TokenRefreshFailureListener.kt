/*
 * Listens on the shared event bus for token refresh failures only; each failure calls
 * controller.clearXmpp with a block that runs a TokenRefreshFailureAction for that failure.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.authentication.AuthTokenRefresher
import com.quavitro.conversation.sdk.utility.EventBus
import kotlinx.coroutines.flow.filterIsInstance

internal class TokenRefreshFailureListener(private val controller: ConversationControllerImpl) {

    suspend operator fun invoke() {
        EventBus.sharedEvents
            .filterIsInstance<AuthTokenRefresher.TokenRefreshFailure>()
            .collect { failure ->
                controller.clearXmpp {
                    // A new action object is built for every failure.
                    TokenRefreshFailureAction(controller, failure)()
                }
            }
    }
}
