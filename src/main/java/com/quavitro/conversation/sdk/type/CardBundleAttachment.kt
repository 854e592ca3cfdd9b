package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class CardBundleAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union; its actions use
     * CardBundleAttachmentActionType values.
     */
    val cardBundleAttachmentType: ObjectType = a_2.j("CardBundleAttachment")
  }
}
