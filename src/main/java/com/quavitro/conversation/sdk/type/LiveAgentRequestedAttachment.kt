package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class LiveAgentRequestedAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union; it is the second-to-last type listed
     * there.
     */
    val liveAgentRequestedAttachmentType: ObjectType =
        a_2.j("LiveAgentRequestedAttachment")
  }
}
