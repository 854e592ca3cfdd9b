/*
 * Captures one message at construction and, when invoked with a chatbox callback, reports it
 * through onMessageDeleted.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

internal class MessageDeletedNotifier(private val message: SdkMessage) : (ChatboxFragmentCallback) -> Unit {
    override fun invoke(callback: ChatboxFragmentCallback) {
        callback.onMessageDeleted(message)
    }
}
