package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Not a member of the ConversationMessageAttachment union, unlike the non-system attachment types.
 */
class AutomaticMessageSentSystemAttachment {
  companion object {
    val automaticMessageSentSystemAttachmentType: ObjectType =
        a_2.j("AutomaticMessageSentSystemAttachment")
  }
}
