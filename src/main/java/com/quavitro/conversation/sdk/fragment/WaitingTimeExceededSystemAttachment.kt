/*
 * Holds a fragment's message text and its reply-type value, read from a GraphQL response.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment
import com.quavitro.conversation.sdk.type.WaitingTimeReplyType

data class WaitingTimeExceededSystemAttachment(
  val message: String,
  val until: WaitingTimeReplyType,
) : Fragment.Data
