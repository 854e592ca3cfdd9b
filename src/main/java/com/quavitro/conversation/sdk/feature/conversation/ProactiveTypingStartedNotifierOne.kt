/*
 * Stateless singleton function: each time it gets a chatbox callback, it calls
 * onTypingChanged(true) on it.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

private object ProactiveTypingStartedNotifierOne : (ChatboxFragmentCallback) -> Unit {
    override fun invoke(callback: ChatboxFragmentCallback) {
        callback.onTypingChanged(true)
    }
}
