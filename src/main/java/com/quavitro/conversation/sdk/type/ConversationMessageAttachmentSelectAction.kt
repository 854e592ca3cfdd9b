package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class ConversationMessageAttachmentSelectAction {
  companion object {
    /**
     * Member of the ConversationMessageAttachmentAction union, alongside the link action type.
     */
    val conversationMessageAttachmentSelectActionType: ObjectType =
        a_2.j("ConversationMessageAttachmentSelectAction")
  }
}
