/*
 * Describes the ongoing conversation query as Apollo compiled selections. It reads
 * conversationsVisitorMessages.ongoingConversation with no arguments at either level. The
 * conversation may be null; when present it yields its __typename, id and channel, all non-null.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.Conversation
import com.quavitro.conversation.sdk.type.ConversationsVisitorMessages
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.UUID

object OngoingConversationQuerySelections {
  /**
   * __typename names the concrete type of the returned object; id uses the UUID custom scalar, not
   * a plain string.
   */
  private val __ongoingConversation = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "id",
          type = UUID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "channel",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  val __root = listOf(
        CompiledField.Builder(
          name = "conversationsVisitorMessages",
          type = ConversationsVisitorMessages.type
        )
        .selections(
            listOf(
              CompiledField.Builder(
                name = "ongoingConversation",
                type = Conversation.type
              )
              .selections(__ongoingConversation)
              .build()
            )
        )
        .build()
  )
}
