package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * This object encapsulates what to do when the peer has stopped typing in xmpp chat
 */
internal object OnXmppTypingStoppedCallback : (ChatboxFragmentCallback) -> Unit {
    override fun invoke(callback: ChatboxFragmentCallback) {
        // This has the same effect as OnXmppChatStateUpdatedCallback: the typing indicator is
        // turned off.
        callback.onTypingChanged(false)
    }
}
