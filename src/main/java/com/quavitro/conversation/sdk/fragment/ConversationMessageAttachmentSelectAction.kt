/*
 * Select action data holding only a required title string.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class ConversationMessageAttachmentSelectAction(
  val title: String
) : Fragment.Data
