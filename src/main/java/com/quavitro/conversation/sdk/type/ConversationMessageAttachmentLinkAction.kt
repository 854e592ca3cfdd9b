package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class ConversationMessageAttachmentLinkAction {
  companion object {
    /**
     * Member of the ConversationMessageAttachmentAction union, alongside the select action type.
     */
    val conversationMessageAttachmentLinkActionType: ObjectType =
        a_2.j("ConversationMessageAttachmentLinkAction")
  }
}
