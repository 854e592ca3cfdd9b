package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * Forwards a message received over Xmpp to a chatbox fragment callback
 */
internal class OnXmppMessageUpdatedCallback(private val message: SdkMessage) : (ChatboxFragmentCallback) -> Unit {
    /**
     * Message updates go to onMessageUpdated; sent messages use OnXmppMessageSentCallback.
     */
    override fun invoke(callback: ChatboxFragmentCallback) {
        callback.onMessageUpdated(message)
    }
}
