package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class CardAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, separate from CardBundleAttachment, which
     * is also a member.
     */
    val cardAttachmentType: ObjectType = a_2.j("CardAttachment")
  }
}
