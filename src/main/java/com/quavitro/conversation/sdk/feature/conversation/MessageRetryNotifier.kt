/*
 * Captures one message and, applied to a chatbox callback, passes that message to the callback's
 * onMessageDeleted.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

internal class MessageRetryNotifier(private val message: SdkMessage) : (ChatboxFragmentCallback) -> Unit {
    override fun invoke(callback: ChatboxFragmentCallback) {
        callback.onMessageDeleted(message)
    }
}
