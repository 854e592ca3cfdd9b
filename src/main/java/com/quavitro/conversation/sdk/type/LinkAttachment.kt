/*
 * Exposes one Apollo ObjectType descriptor named LinkAttachment, a ConversationMessageAttachment
 * union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class LinkAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("LinkAttachment").build()
  }
}
