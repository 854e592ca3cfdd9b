/*
 * Exposes one Apollo ObjectType descriptor for EscalationInvitationSentAttachment, a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class EscalationInvitationSentAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("EscalationInvitationSentAttachment").build()
  }
}
