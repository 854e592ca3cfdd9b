/*
 * Exposes one Apollo ObjectType descriptor for LiveAgentRequestedAttachment, a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class LiveAgentRequestedAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("LiveAgentRequestedAttachment").build()
  }
}
