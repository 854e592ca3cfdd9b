/*
 * Selects an ended escalation's non-null correlationId as a UUID, its type from EscalationType and
 * its reason from EscalationEndReason. These are the accepted-escalation fields plus reason.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.EscalationEndReason
import com.quavitro.conversation.sdk.type.EscalationType
import com.quavitro.conversation.sdk.type.UUID

object EscalationEndedAttachmentSelections {
  private val __root = listOf(
    CompiledField.Builder("correlationId", UUID.type.notNull()).build(),
    CompiledField.Builder("type", EscalationType.enumType.notNull()).build(),
    CompiledField.Builder("reason", EscalationEndReason.enumType.notNull()).build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
