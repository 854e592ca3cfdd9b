/*
 * Public API to configure, show and dismiss the chatbox. @Keep preserves these names under
 * shrinking, and the three functions must run on the main thread.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.MainThread

@Keep
interface ChatboxController {

	@get:Keep
	val isChatboxPresented: Boolean

	var listeners: List<ChatboxListener>

	@Keep
	@MainThread
	fun presentChatbox(context: Context)

	@Keep
	@MainThread
	fun setupChatbox(configuration: ChatboxConfiguration)

	@Keep
	@MainThread
	fun dismissChatbox()

}
