package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class AuthenticationRequestedAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, next to the failed and successful
     * authentication responses.
     */
    val authenticationRequestedAttachmentType: ObjectType =
        a_2.j("AuthenticationRequestedAttachment")
  }
}
