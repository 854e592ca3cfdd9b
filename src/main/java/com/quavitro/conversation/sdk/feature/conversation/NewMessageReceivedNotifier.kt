package com.quavitro.conversation.sdk.feature.conversation

/**
 * This object encapsulates what to do for each listener when a new message is received
 */
internal class NewMessageReceivedNotifier(
    private val controller: ConversationControllerImpl,
    private val text: String,
) {
    fun run() {
        // Every registered listener gets the same text, in the listeners' iteration order.
        controller.listeners.forEach { listener ->
            listener.onNewMessageReceived(text)
        }
    }
}
