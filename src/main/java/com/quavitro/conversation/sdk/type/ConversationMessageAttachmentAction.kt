/*
 * Declares a union with two members, ConversationMessageAttachmentLinkAction and
 * ConversationMessageAttachmentSelectAction, both of whose descriptors load when it is read.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.UnionType

class ConversationMessageAttachmentAction {
  companion object {
    val type: UnionType = UnionType("ConversationMessageAttachmentAction", ConversationMessageAttachmentLinkAction.type, ConversationMessageAttachmentSelectAction.type)
  }
}
