/*
 * Waits the given delay, appends the message to the conversation, then tells listeners that typing
 * has stopped.
 */
package com.quavitro.conversation.sdk.feature.conversation

import kotlinx.coroutines.delay

internal suspend fun ConversationControllerImpl.addLocalMessageAfterDelay(
    delay: Long,
    message: SdkMessage
) {
    delay(delay)
    conversation.addMessage(message)
    notifyFragment { listener -> listener.onTypingChanged(false) }
}
