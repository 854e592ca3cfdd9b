/*
 * Exposes one Apollo ObjectType descriptor for ConversationBlockedAttachment, a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ConversationBlockedAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConversationBlockedAttachment").build()
  }
}
