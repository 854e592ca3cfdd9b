/*
 * Describes a paginated message connection as a compiled selection tree: the top level asks for
 * __typename, a list of edges and pageInfo. Each edge carries a cursor and a node, and each node
 * spreads the conversation-message fragment, whose fields come from ConversationMessageSelections.
 * Declaration order matters, because object initializers run top to bottom and each outer field
 * lists inner fields that must already be built.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.list
import com.quavitro.conversation.sdk.type.ConversationMessage
import com.quavitro.conversation.sdk.type.ConversationMessageEdge
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.PageInfo

internal object VisitorMessagesSelections {
  private val __typename: CompiledField = CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(GraphQLString.type)
  ).build()

  private val cursor: CompiledField = CompiledField.Builder(
      name = "cursor", 
      type = CompiledNotNullType(GraphQLString.type)
  ).build()

  /**
   * The fragment applies only when the node's concrete type is ParticipantConversationMessage or
   * SystemMessage; for any other type its fields are not read.
   */
  private val conversationMessage: CompiledFragment = CompiledFragment.Builder(
      typeCondition = "ConversationMessage",
      possibleTypes = listOf("ParticipantConversationMessage", "SystemMessage")
  ).selections(
      selections = com.quavitro.conversation.sdk.fragment.selections.ConversationMessageSelections.selections
      
  ).build()

  /**
   * __typename sits beside the fragment so the runtime can learn the node's concrete type and
   * decide whether the fragment matches.
   */
  private val node: CompiledField = CompiledField.Builder(
      name = "node", 
      type = CompiledNotNullType(ConversationMessage.type)
  ).selections(
      selections = listOf(
          __typename,
          conversationMessage
      )
      
  ).build()

  /**
   * Neither the list nor its elements are wrapped in CompiledNotNullType, so the edges list and
   * each edge in it may be null.
   */
  private val edges: CompiledField = CompiledField.Builder(
      name = "edges", 
      type = ConversationMessageEdge.type.list()
  ).selections(
      selections = listOf(
          cursor,
          node
      )
      
  ).build()

  private val hasPreviousPage: CompiledField = CompiledField.Builder(
      name = "hasPreviousPage", 
      type = CompiledNotNullType(GraphQLBoolean.type)
  ).build()

  private val hasNextPage: CompiledField = CompiledField.Builder(
      name = "hasNextPage", 
      type = CompiledNotNullType(GraphQLBoolean.type)
  ).build()

  /**
   * Both cursors are nullable, unlike the two paging booleans, so code that pages from them must
   * handle a missing value.
   */
  private val startCursor: CompiledField = CompiledField.Builder(
      name = "startCursor", 
      type = GraphQLString.type
  ).build()

  private val endCursor: CompiledField = CompiledField.Builder(
      name = "endCursor", 
      type = GraphQLString.type
  ).build()

  private val pageInfo: CompiledField = CompiledField.Builder(
      name = "pageInfo", 
      type = CompiledNotNullType(PageInfo.type)
  ).selections(
      selections = listOf(
          hasPreviousPage,
          hasNextPage,
          startCursor,
          endCursor
      )
      
  ).build()

  public val selections: List<CompiledField> = listOf(
      __typename,
      edges,
      pageInfo
  )
}
