package com.quavitro.conversation.sdk.feature.conversation

/**
 * This object encapsulates what to do for each listener when the ongoing conversation is updated
 */
internal class OngoingConversationNotifier(
    private val controller: ConversationControllerImpl,
    private val conversation: OngoingConversation,
) {
    fun run() {
        // All listeners receive the same conversation instance, one after another on the calling
        // thread.
        controller.listeners.forEach { listener ->
            listener.onOngoingConversationUpdated(conversation)
        }
    }
}
