/*
 * Exposes one Apollo ObjectType descriptor for ConversationMessageAttachmentSelectAction, the
 * other ConversationMessageAttachmentAction union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ConversationMessageAttachmentSelectAction {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("ConversationMessageAttachmentSelectAction").build()
  }
}
