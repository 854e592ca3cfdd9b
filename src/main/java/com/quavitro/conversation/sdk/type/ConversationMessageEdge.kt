/*
 * Exposes one Apollo ObjectType descriptor named ConversationMessageEdge, built when first read.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ConversationMessageEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConversationMessageEdge").build()
  }
}
