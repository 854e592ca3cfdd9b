package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class EscalationAcceptedAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, with the invitation-sent and ended
     * escalation types.
     */
    val escalationAcceptedAttachmentType: ObjectType =
        a_2.j("EscalationAcceptedAttachment")
  }
}
