package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class FileBundleAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, separate from FileAttachment, which is
     * also a member.
     */
    val fileBundleAttachmentType: ObjectType = a_2.j("FileBundleAttachment")
  }
}
