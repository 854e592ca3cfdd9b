/*
 * Attachment action data: the raw typename plus nullable link and select views, each null unless
 * the response typename selected it.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class ConversationMessageAttachmentAction(
  val __typename: String,
  val conversationMessageAttachmentLinkAction: ConversationMessageAttachmentLinkAction?,
  val conversationMessageAttachmentSelectAction: ConversationMessageAttachmentSelectAction?
) : Fragment.Data
