/*
 * Exposes one Apollo ObjectType descriptor named CardAttachment, a ConversationMessageAttachment
 * union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class CardAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("CardAttachment").build()
  }
}
