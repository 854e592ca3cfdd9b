/*
 * Exposes one Apollo ObjectType descriptor named FileAttachment, a ConversationMessageAttachment
 * union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class FileAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("FileAttachment").build()
  }
}
