package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * This object encapsulates what to do when the escalation has just started
 */
internal class OnEscalationStartedCallback(private val text: String) : (ChatboxFragmentCallback) -> Unit {
    /**
     * The given text becomes the new chatbox title when escalation starts.
     */
    override fun invoke(callback: ChatboxFragmentCallback) {
        callback.onTitleChanged(text)
    }
}
