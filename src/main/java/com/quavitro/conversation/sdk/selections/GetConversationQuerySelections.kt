/*
 * Describes the query that loads one conversation's messages: conversation takes an id, and its
 * messages connection selects __typename and spreads the visitor-messages fragment, whose fields
 * come from VisitorMessagesSelections, so changes to that fragment change what this query reads.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import com.quavitro.conversation.sdk.type.Conversation
import com.quavitro.conversation.sdk.type.ConversationMessageConnection
import com.quavitro.conversation.sdk.type.GraphQLString

internal object GetConversationQuerySelections {
  private val __typename: CompiledField = CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(GraphQLString.type)
  ).build()

  /**
   * The spread applies only to the concrete type ConversationMessageConnection; __typename
   * selected beside it lets the runtime check that match.
   */
  private val conversationMessageConnection: CompiledFragment =
      CompiledFragment.Builder(
      typeCondition = "ConversationMessageConnection",
      possibleTypes = listOf("ConversationMessageConnection")
  ).selections(
      selections = com.quavitro.conversation.sdk.fragment.selections.VisitorMessagesSelections.selections
      
  ).build()

  private val messages: CompiledField = CompiledField.Builder(
      name = "messages", 
      type = ConversationMessageConnection.type
  ).selections(
      selections = listOf(
          __typename,
          conversationMessageConnection
      )
      
  ).build()

  /**
   * The GraphQL argument is named id but is bound to the operation variable conversationId, so the
   * two names are set separately and must each match their own side.
   */
  private val conversation: CompiledField = CompiledField.Builder(
      name = "conversation", 
      type = Conversation.type
  ).arguments(
      arguments = listOf(
          CompiledArgument.Builder("id", CompiledVariable("conversationId")).build()
      )
  ).selections(
      selections = listOf(
          messages
      )
      
  ).build()

  public val selections: List<CompiledField> = listOf(
      conversation
  )
}
