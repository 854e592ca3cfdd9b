/*
 * Reports a failed conversation retrieval by passing the chatbox callback's onFailure a new
 * InvalidConversationException with a fixed message; it holds no state.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

internal class ConversationRetrievalErrorNotifier : (ChatboxFragmentCallback) -> Unit {
    override fun invoke(callback: ChatboxFragmentCallback) {
        callback.onFailure(QuaviTroSDK.InvalidConversationException("An error occurred while retrieving the conversation"))
    }
}
