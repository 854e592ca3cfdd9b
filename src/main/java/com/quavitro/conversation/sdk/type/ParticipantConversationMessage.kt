/*
 * Describes ParticipantConversationMessage as implementing ConversationMessage; reading
 * ConversationMessage.type initializes that companion first.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ParticipantConversationMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder("ParticipantConversationMessage").interfaces(listOf(ConversationMessage.type)).build()
  }
}
