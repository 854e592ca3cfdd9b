/*
 * Handles a start-conversation video event, either initiating a new conversation or fetching video
 * credentials for the existing one.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.video.VideoEvent
import com.quavitro.conversation.sdk.utility.send
import kotlinx.coroutines.CoroutineScope

internal suspend fun handleStartConversation(
    controller: ConversationControllerImpl,
    startEvent: VideoEvent.StartConversation,
    scope: CoroutineScope
) {
    scope.logForObject(Logger.Level.WARNING, "StartConversation", null)
    val conversation = controller.currentConversation
    // With no current conversation, no credentials are requested and the conversation is initiated
    // instead.
    if (conversation == null) {
        ConversationControllerImpl.initiateConversation(controller)
    } else {
        // Credentials are requested with the existing conversation's id and the welcome message
        // from the event.
        val response = controller.graphQLApi
            .getVideoConversationCredentials(conversation.conversationId, startEvent.welcomeMessage)
        // On success, notifyPickUp receives the credentials before send is called with Unit, and
        // on failure send gets a ConversationCreationError event instead.
        if (response is ApiResponse.Success) {
            controller.notifyPickUp(response.data)
            response.send(Unit)
        } else {
            response.send(VideoEvent.ConversationCreationError())
        }
    }
}
