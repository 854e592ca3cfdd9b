/*
 * Builds a deferred handler for a failed token refresh that informs listeners, clears stored
 * messages and drops the current conversation, and wraps it in an invokable action class.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.authentication.AuthTokenRefresher
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject

/**
 * Only the lambda is returned, so nothing runs until it is invoked, as TokenRefreshFailureAction
 * does.
 */
internal fun ConversationControllerImpl.tokenRefreshFailureAction(failure: AuthTokenRefresher.TokenRefreshFailure) =
    {
        notifyFragment { onFailure(failure) }

        conversation.apply {
            logForObject(Logger.Level.VERBOSE, "clear", null)
            messages.clear()
        }
        currentConversation = null
    }

internal class TokenRefreshFailureAction(private val controller: ConversationControllerImpl, private val failure: AuthTokenRefresher.TokenRefreshFailure) {
    operator fun invoke() = controller.tokenRefreshFailureAction(failure)()
}
