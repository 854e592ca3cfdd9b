package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class EscalationEndedAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union; EscalationEndReason lists DECLINED and
     * HUNG_UP.
     */
    val escalationEndedAttachmentType: ObjectType =
        a_2.j("EscalationEndedAttachment")
  }
}
