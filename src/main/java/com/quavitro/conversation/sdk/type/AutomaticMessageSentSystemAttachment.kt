/*
 * Exposes one Apollo ObjectType descriptor named AutomaticMessageSentSystemAttachment, built once
 * on first access.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class AutomaticMessageSentSystemAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AutomaticMessageSentSystemAttachment").build()
  }
}
