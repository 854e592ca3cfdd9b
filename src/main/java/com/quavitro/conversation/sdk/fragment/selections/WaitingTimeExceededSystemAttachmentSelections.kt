/*
 * Lists the two non-null leaf fields read for an exceeded-waiting-time system attachment, a
 * message string and an until value of WaitingTimeReplyType; the estimated variant selects these
 * same two plus estimation.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.WaitingTimeReplyType

internal object WaitingTimeExceededSystemAttachmentSelections {
  private val message: CompiledField = CompiledField.Builder(
      name = "message", 
      type = CompiledNotNullType(GraphQLString.type)
  ).build()

  private val until: CompiledField = CompiledField.Builder(
      name = "until", 
      type = CompiledNotNullType(WaitingTimeReplyType.type)
  ).build()

  public val selections: List<CompiledField> = listOf(
      message,
      until
  )
}
