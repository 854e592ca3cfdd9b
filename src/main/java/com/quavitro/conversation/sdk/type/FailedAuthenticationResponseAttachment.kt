package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class FailedAuthenticationResponseAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, paired with the successful authentication
     * response type.
     */
    val failedAuthenticationResponseAttachmentType: ObjectType =
        a_2.j("FailedAuthenticationResponseAttachment")
  }
}
