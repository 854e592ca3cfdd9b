/*
 * Exposes one Apollo ObjectType descriptor for ConversationMessageAttachmentLinkAction, a
 * ConversationMessageAttachmentAction union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ConversationMessageAttachmentLinkAction {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("ConversationMessageAttachmentLinkAction").build()
  }
}
