/*
 * Pairs a conversation's channel with its id, defaulting to the chat channel and an empty id.
 */
package com.quavitro.conversation.sdk.feature.conversation

import androidx.annotation.Keep

@Keep
data class OngoingConversation(val conversationChannel: ConversationChannel = ConversationChannel.CHAT,
                               val conversationId: String = "")
