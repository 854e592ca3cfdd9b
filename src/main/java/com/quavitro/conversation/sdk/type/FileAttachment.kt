package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class FileAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, separate from FileBundleAttachment, which
     * is also a member.
     */
    val fileAttachmentType: ObjectType = a_2.j("FileAttachment")
  }
}
