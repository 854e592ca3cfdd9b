/*
 * Callback through which the controller pushes new chatbox configurations to screens.
 */
package com.quavitro.conversation.sdk.feature.chatbox

internal interface ChatboxConfigurationListener {

	fun onChatboxConfigurationChanged(configuration: ChatboxConfiguration)

}
