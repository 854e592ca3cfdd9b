package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback

/**
 * Notifies a chatbox fragment callback that the connection was closed with an error
 */
internal class OnConnectionClosedCallback(private val error: Throwable) : (ChatboxFragmentCallback) -> Unit {
    /**
     * A close is reported as a connection error, not through onFailure like a failed connection.
     */
    override fun invoke(callback: ChatboxFragmentCallback) {
        callback.onConnectionError(error)
    }
}
