/*
 * Describes creation of a video conversation together with a video token in one request: two root
 * fields, conversationCreate and visitorVideoToken, are listed in that order in the public
 * selections.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import com.quavitro.conversation.sdk.type.Conversation
import com.quavitro.conversation.sdk.type.ConversationCreatePayload
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.UUID
import com.quavitro.conversation.sdk.type.VisitorVideoTokenPayload

internal object CreateVideoConversationMutationSelections {
  private val id: CompiledField = CompiledField.Builder(
      name = "id", 
      type = CompiledNotNullType(UUID.type)
  ).build()

  private val conversation: CompiledField = CompiledField.Builder(
      name = "conversation", 
      type = Conversation.type
  ).selections(
      selections = listOf(
          id
      )
      
  ).build()

  private val visitorVideoToken: CompiledField = CompiledField.Builder(
      name = "visitorVideoToken", 
      type = CompiledNotNullType(GraphQLString.type)
  ).build()

  /**
   * Same input shape as the chat variant except for the channel literal VIDEO, fixed for every
   * request; targetingRuleId and language come from operation variables.
   */
  private val conversationCreate: CompiledField =
      CompiledField.Builder(
      name = "conversationCreate", 
      type = ConversationCreatePayload.type
  ).arguments(
      arguments = listOf(
          CompiledArgument.Builder("input", mapOf(
                "targetingRuleId" to CompiledVariable("targetingRuleId"),
                "channel" to "VIDEO",
                "language" to CompiledVariable("language")
            )
          ).build()
      )
  ).selections(
      selections = listOf(
          conversation
      )
      
  ).build()

  /**
   * The Kotlin name ends in 1 because the nested leaf already uses visitorVideoToken; both map to
   * the GraphQL name visitorVideoToken, one as a nullable payload taking no arguments and one as
   * the non-null string inside it.
   */
  private val visitorVideoToken1: CompiledField = CompiledField.Builder(
      name = "visitorVideoToken", 
      type = VisitorVideoTokenPayload.type
  ).selections(
      selections = listOf(
          visitorVideoToken
      )
      
  ).build()

  public val selections: List<CompiledField> = listOf(
      conversationCreate,
      visitorVideoToken1
  )
}
