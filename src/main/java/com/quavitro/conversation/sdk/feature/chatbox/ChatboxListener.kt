package com.quavitro.conversation.sdk.feature.chatbox

import androidx.annotation.Keep

/**
 * Told when the chatbox opens and closes.
 */
@Keep
interface ChatboxListener {
	fun onChatboxOpened()
	fun onChatboxClosed()
}
