/*
 * Fragment model for a system message attachment: its __typename plus three nullable fields, each
 * typed as a different system attachment fragment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class SystemConversationMessageAttachment(
  val __typename: String,
  val waitingTimeEstimatedSystemAttachment: WaitingTimeEstimatedSystemAttachment?,
  val waitingTimeExceededSystemAttachment: WaitingTimeExceededSystemAttachment?,
  val unsupportedSystemMessageAttachment: UnsupportedSystemMessageAttachment?
) : Fragment.Data
