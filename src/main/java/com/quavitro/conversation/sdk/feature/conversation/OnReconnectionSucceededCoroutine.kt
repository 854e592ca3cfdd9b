package com.quavitro.conversation.sdk.feature.conversation

/**
 * Reloads the conversation from its history once the Xmpp connection is back
 */
internal class OnReconnectionSucceededCoroutine(
    private val controller: ConversationControllerImpl,
) {
    suspend fun run() {
        // History is reloaded without notifying, and a chatbot escalation is not continued here.
        controller.resetConversationFromHistory(continueChatbotIfEscalating = false, shouldNotify = false)
    }
}
