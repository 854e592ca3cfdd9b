/*
 * Holds a controller so that initiating its conversation waits until the suspending run() is
 * called.
 */
package com.quavitro.conversation.sdk.feature.conversation

internal class XmppInitiationRunner(private val controller: ConversationControllerImpl) {
    suspend fun run() {
        controller.initiateConversation()
    }
}
