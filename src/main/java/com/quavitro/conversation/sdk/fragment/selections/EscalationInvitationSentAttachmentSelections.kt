/*
 * Selects the same two non-null fields as the accepted-escalation selection, a correlationId as a
 * UUID and a type from the EscalationType enum, for an invitation-sent attachment.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.EscalationType
import com.quavitro.conversation.sdk.type.UUID

object EscalationInvitationSentAttachmentSelections {
  private val __root = listOf(
    CompiledField.Builder("correlationId", UUID.type.notNull()).build(),
    CompiledField.Builder("type", EscalationType.enumType.notNull()).build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
