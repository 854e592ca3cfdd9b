/*
 * A stateless singleton that, applied to a chatbox callback, asks it to dismiss through
 * onDismissRequested.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

private object DismissRequestNotifier : (ChatboxFragmentCallback) -> Unit {
    override fun invoke(callback: ChatboxFragmentCallback) {
        callback.onDismissRequested()
    }
}
