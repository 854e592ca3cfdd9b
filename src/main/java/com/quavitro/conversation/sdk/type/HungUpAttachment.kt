/*
 * Exposes one Apollo ObjectType descriptor named HungUpAttachment, a ConversationMessageAttachment
 * union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class HungUpAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("HungUpAttachment").build()
  }
}
