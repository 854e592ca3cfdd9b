package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class ConversationMessageAttachmentImageLink {
  companion object {
    /**
     * Companion value, created once when the companion object is first initialised.
     */
    val conversationMessageAttachmentImageLinkType: ObjectType =
        a_2.j("ConversationMessageAttachmentImageLink")
  }
}
