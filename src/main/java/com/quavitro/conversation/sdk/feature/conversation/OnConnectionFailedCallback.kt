package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * Notifies a chatbox fragment callback that the connection failed
 */
internal class OnConnectionFailedCallback(private val error: Throwable) : (ChatboxFragmentCallback) -> Unit {
    /**
     * A failed connection goes to onFailure, unlike a closed one, which uses onConnectionError.
     */
    override fun invoke(callback: ChatboxFragmentCallback) {
        callback.onFailure(error)
    }
}
