/*
 * Describes creation of a chat conversation: one root field takes an input object and returns a
 * payload from which only the new conversation's id is read.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import com.quavitro.conversation.sdk.type.Conversation
import com.quavitro.conversation.sdk.type.ConversationCreatePayload
import com.quavitro.conversation.sdk.type.UUID

internal object CreateChatConversationMutationSelections {
  private val id: CompiledField = CompiledField.Builder(
      name = "id", 
      type = CompiledNotNullType(UUID.type)
  ).build()

  /**
   * conversation may be null in the payload, but when it is present its id is a non-null UUID.
   */
  private val conversation: CompiledField = CompiledField.Builder(
      name = "conversation", 
      type = Conversation.type
  ).selections(
      selections = listOf(
          id
      )
      
  ).build()

  /**
   * channel is a fixed literal rather than a variable, so every request built from this tree asks
   * for CHAT; only targetingRuleId and language vary per call. The video variant differs only in
   * this literal.
   */
  private val conversationCreate: CompiledField =
      CompiledField.Builder(
      name = "conversationCreate", 
      type = ConversationCreatePayload.type
  ).arguments(
      arguments = listOf(
          CompiledArgument.Builder("input", mapOf(
                "targetingRuleId" to CompiledVariable("targetingRuleId"),
                "channel" to "CHAT",
                "language" to CompiledVariable("language")
            )
          ).build()
      )
  ).selections(
      selections = listOf(
          conversation
      )
      
  ).build()

  public val selections: List<CompiledField> = listOf(
      conversationCreate
  )
}
