/*
 * Models one page of visitor messages: a nullable list of nullable edges, each pairing a cursor
 * with a node that embeds a ConversationMessage, plus paging flags and cursors.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class VisitorMessages(
  val __typename: String,
  val edges: List<Edge?>?,
  val pageInfo: PageInfo
) : Fragment.Data {
  data class Edge(
    val cursor: String,
    val node: Node
  )

  data class Node(
    val __typename: String,
    val conversationMessage: ConversationMessage
  )

  data class PageInfo(
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val startCursor: String?,
    val endCursor: String?
  )
}
