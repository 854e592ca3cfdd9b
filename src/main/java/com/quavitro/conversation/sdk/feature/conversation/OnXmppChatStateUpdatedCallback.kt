package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * This object encapsulates what to do when the chat status changes in Xmpp
 */
internal object OnXmppChatStateUpdatedCallback : (ChatboxFragmentCallback) -> Unit {
    override fun invoke(callback: ChatboxFragmentCallback) {
        // Any chat state update clears the typing indicator, whatever the new state is.
        callback.onTypingChanged(false)
    }
}
