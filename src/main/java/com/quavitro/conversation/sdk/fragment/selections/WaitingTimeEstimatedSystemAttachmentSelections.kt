/*
 * Lists the fields read for an estimated-waiting-time system attachment: a message string plus
 * until and estimation values typed by WaitingTimeReplyType and WaitingTimeEstimationType. All
 * three are non-null leaves, so none carries nested selections.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.WaitingTimeEstimationType
import com.quavitro.conversation.sdk.type.WaitingTimeReplyType

internal object WaitingTimeEstimatedSystemAttachmentSelections {
  private val message: CompiledField = CompiledField.Builder(
      name = "message", 
      type = CompiledNotNullType(GraphQLString.type)
  ).build()

  private val until: CompiledField = CompiledField.Builder(
      name = "until", 
      type = CompiledNotNullType(WaitingTimeReplyType.type)
  ).build()

  private val estimation: CompiledField = CompiledField.Builder(
      name = "estimation", 
      type = CompiledNotNullType(WaitingTimeEstimationType.type)
  ).build()

  /**
   * The only difference from the exceeded-waiting-time selections is the added estimation field.
   */
  public val selections: List<CompiledField> = listOf(
      message,
      until,
      estimation
  )
}
