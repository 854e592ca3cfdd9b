package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class ListPickerResponseAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, paired with ListPickerAttachment, which
     * is also a member.
     */
    val listPickerResponseAttachmentType: ObjectType = a_2.j("ListPickerResponseAttachment")
  }
}
