/*
 * Loads any ongoing conversation from the GraphQL API into the controller, then resets from
 * history and initiates it when it has an id.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal suspend fun ConversationControllerImpl.fetchOngoingConversation(scope: CoroutineScope) {
    scope.logForObject(Logger.Level.VERBOSE, "fetchOngoingConversation", null)

    graphQLApi.getOngoingConversation().also {
        // Any non-success response clears the current conversation and returns early, so a stale
        // value is never kept.
        if (it !is ApiResponse.Success) {
            currentConversation = null
            return
        }
        currentConversation = it.data

        // A successful result with a null or blank id is stored but neither reset nor initiated.
        if (!currentConversation?.conversationId.isNullOrBlank()) {
            resetConversationFromHistory(true, false)
            initiateConversation()
        }
    }
}
