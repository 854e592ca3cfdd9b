/*
 * Holds the data for a sent escalation invitation: its correlation UUID and escalation type.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment
import com.quavitro.conversation.sdk.type.EscalationType
import java.util.UUID

data class EscalationInvitationSentAttachment(
  val correlationId: UUID,
  val type: EscalationType
) : Fragment.Data
