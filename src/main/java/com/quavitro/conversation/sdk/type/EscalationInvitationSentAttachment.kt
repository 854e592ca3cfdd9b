package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class EscalationInvitationSentAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, with the accepted and ended escalation
     * types.
     */
    val escalationInvitationSentAttachmentType: ObjectType =
        a_2.j("EscalationInvitationSentAttachment")
  }
}
