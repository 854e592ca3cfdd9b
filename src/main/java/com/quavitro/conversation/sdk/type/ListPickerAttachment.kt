package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class ListPickerAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, paired with ListPickerResponseAttachment,
     * which is also a member.
     */
    val listPickerAttachmentType: ObjectType = a_2.j("ListPickerAttachment")
  }
}
