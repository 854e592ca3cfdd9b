package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.graphql.ApiResponse

/**
 * Once the connection is authenticated, starts the conversation on the given channel:
 * chat failures are reported to the fragment callbacks, video credentials go to the controller.
 */
internal class OnConnectionAuthenticatedCoroutine(
    private val channel: ConversationChannel,
    private val controller: ConversationControllerImpl,
    private val conversationId: String,
) {
    /**
     * Channels other than CHAT and VIDEO do nothing.
     */
    suspend fun run() = when (channel) {
        ConversationChannel.CHAT -> {
            val response = controller.graphQLApi.createChatConversation(conversationId)
            if (response is ApiResponse.Error) {
                controller.notifyFragment { onFailure(response.exception) }
            }
            // The explicit Unit types every branch of the when as Unit, so run returns Unit
            // whichever channel is taken.
            Unit
        }
        ConversationChannel.VIDEO -> {
            val response = controller.graphQLApi.createVideoConversation(conversationId)
            // A successful response is picked up; an error is reported to the fragment callbacks.
            if (response is ApiResponse.Success) {
                controller.notifyPickUp(response.data)
            } else if (response is ApiResponse.Error) {
                controller.notifyFragment { onFailure(response.exception) }
            }
            Unit
        }
        else -> Unit
    }
}
