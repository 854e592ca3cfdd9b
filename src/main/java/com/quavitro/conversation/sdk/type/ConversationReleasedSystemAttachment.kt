/*
 * Exposes one Apollo ObjectType descriptor named ConversationReleasedSystemAttachment, built once
 * on first access.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ConversationReleasedSystemAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("ConversationReleasedSystemAttachment").build()
  }
}
