/*
 * Holds one waiting-time system attachment: its message text plus the until and estimation enum
 * values.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment
import com.quavitro.conversation.sdk.type.WaitingTimeEstimationType
import com.quavitro.conversation.sdk.type.WaitingTimeReplyType

data class WaitingTimeEstimatedSystemAttachment(
  val message: String,
  val until: WaitingTimeReplyType,
  val estimation: WaitingTimeEstimationType
) : Fragment.Data
