/*
 * Image link data: a URL scalar held as a String, plus a description.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class ConversationMessageAttachmentImageLink(
  val url: String,
  val description: String
) : Fragment.Data
