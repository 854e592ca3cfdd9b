package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class ConversationBlockedAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, unlike the similarly named system
     * attachment types.
     */
    val conversationBlockedAttachmentType: ObjectType = a_2.j("ConversationBlockedAttachment")
  }
}
