package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class HungUpAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, alongside the PickedUpAttachment type.
     */
    val hungUpAttachmentType: ObjectType = a_2.j("HungUpAttachment")
  }
}
