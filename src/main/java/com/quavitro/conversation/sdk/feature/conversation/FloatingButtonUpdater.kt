package com.quavitro.conversation.sdk.feature.conversation

/**
 * Encapsulates updating the experience of the floating button
 */
internal class FloatingButtonUpdater(private val controller: ConversationControllerImpl) {
    fun run() {
        // Does nothing when no default floating button controller is set.
        controller.defaultFloatingButtonController?.updateChatButton()
    }
}
