package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class LinkAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, so it can arrive as a message attachment.
     */
    val linkAttachmentType: ObjectType = a_2.j("LinkAttachment")
  }
}
