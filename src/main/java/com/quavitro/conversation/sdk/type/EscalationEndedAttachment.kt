/*
 * Exposes one Apollo ObjectType descriptor for EscalationEndedAttachment, a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class EscalationEndedAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("EscalationEndedAttachment").build()
  }
}
