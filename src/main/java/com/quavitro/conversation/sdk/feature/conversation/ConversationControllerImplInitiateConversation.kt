package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * Reports an invalid JWT to the given chatbox callback.
 */
internal object ConversationControllerImplInitiateConversation : (ChatboxFragmentCallback) -> Unit {

    override fun invoke(callback: ChatboxFragmentCallback) {
        // Every invocation fails the given callback with InvalidJwtException; no other callback is
        // notified.
        callback.onFailure(QuaviTroSDK.InvalidJwtException())
    }
}
