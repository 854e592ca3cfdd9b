package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * This object encapsulates what to do when the visitor subscription is invalid
 */
internal class OnXmppErrorCallback(private val subscription: QuaviTroSDK.InvalidVisitorSubscription) : (ChatboxFragmentCallback) -> Unit {
    override fun invoke(callback: ChatboxFragmentCallback) {
        // The invalid subscription itself is reported through onFailure, the same path as
        // connection failures.
        callback.onFailure(subscription)
    }
}
