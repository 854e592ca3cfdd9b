package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class ImageAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union; the first type listed in that union.
     */
    val imageAttachmentType: ObjectType = a_2.j("ImageAttachment")
  }
}
