package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Member of the ConversationMessageAttachment union, so it can appear as a message attachment.
 */
class AppleBusinessChatMessageExtensionAttachment {
  companion object {
    val appleBusinessChatMessageExtensionAttachmentType: ObjectType =
        a_2.j("AppleBusinessChatMessageExtensionAttachment")
  }
}
