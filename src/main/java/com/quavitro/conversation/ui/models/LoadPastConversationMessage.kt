/*
 * Builds a load-past-conversation marker message with a fresh random id, the current time and a
 * right-aligned placeholder sender. It is forced alone in its group, so the messages on either
 * side end or start their groups at it.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep
import java.util.Date
import java.util.UUID

@Keep
internal class LoadPastConversationMessage : Message(
    id = UUID.randomUUID().toString(),
    sender = Sender("", "", null, SenderAlignment.RIGHT),
    sentDate = Date(),
    messageKind = MessageKind.LoadPastConversation(),
    messageState = MessageState.RECEIVED,
    forceAloneInGroup = true
)
