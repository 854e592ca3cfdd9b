package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * Executes the given [block] on every registered fragment callback.
 */
internal fun ConversationControllerImpl.notifyFragment(block: (ChatboxFragmentCallback) -> Unit) {
    // With no registered callbacks, the block never runs.
    for (callback in fragmentCallbacks) {
        block(callback)
    }
}
