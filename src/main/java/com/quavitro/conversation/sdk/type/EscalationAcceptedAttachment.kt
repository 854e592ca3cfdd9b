/*
 * Exposes one Apollo ObjectType descriptor for EscalationAcceptedAttachment, a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class EscalationAcceptedAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("EscalationAcceptedAttachment").build()
  }
}
