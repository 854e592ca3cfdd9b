/*
 * Describes SystemMessage as implementing ConversationMessage; reading ConversationMessage.type
 * initializes it first.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SystemMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder("SystemMessage").interfaces(listOf(ConversationMessage.type)).build()
  }
}
