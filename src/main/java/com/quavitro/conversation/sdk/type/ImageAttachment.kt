/*
 * Exposes one Apollo ObjectType descriptor named ImageAttachment, a ConversationMessageAttachment
 * union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ImageAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("ImageAttachment").build()
  }
}
