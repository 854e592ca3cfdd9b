package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The generated equals still compares title and url, matching the overridden hashCode.
 */
data class ConversationMessageAttachmentLinkAction(
  val title: String,
  val url: Any
) : Fragment.Data {
  // url comes before title in hashCode and toString, as in the response.
  override fun hashCode(): Int = url.hashCode() * 31 + title.hashCode()

  override fun toString(): String = "ConversationMessageAttachmentLinkAction(url=$url, title=$title)"
}
