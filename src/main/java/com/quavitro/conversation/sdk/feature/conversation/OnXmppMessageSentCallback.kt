package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * Forwards a message received over Xmpp to a chatbox fragment callback
 */
internal class OnXmppMessageSentCallback(private val message: SdkMessage) : (ChatboxFragmentCallback) -> Unit {
    override fun invoke(callback: ChatboxFragmentCallback) {
        // The message is reported through onMessageSent, not onMessageUpdated.
        callback.onMessageSent(message)
    }
}
