package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * This object encapsulates what to do when the visitor is blocked
 */
internal object OnVisitorBlockedCallback : (ChatboxFragmentCallback) -> Unit {
    override fun invoke(callback: ChatboxFragmentCallback) {
        // A blocked visitor is shown as loading; no error reaches the callback.
        callback.onLoadingStarted()
    }
}
