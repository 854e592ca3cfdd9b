/*
 * Describes the visitor messages query as Apollo compiled selections:
 * conversationsVisitorMessages, requested without arguments, holds a messages connection paged by
 * the after and first variables. The connection's fields come from VisitorMessagesSelections,
 * applied through an inline fragment alongside __typename.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.fragment.selections.VisitorMessagesSelections
import com.quavitro.conversation.sdk.type.ConversationMessageConnection
import com.quavitro.conversation.sdk.type.ConversationsVisitorMessages
import com.quavitro.conversation.sdk.type.GraphQLString

object VisitorMessagesQuerySelections {
  /**
   * This has the same shape as the shared connection selection in the targeting-rule messages
   * query but is declared separately, so changing one does not change the other.
   */
  private val __messages = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
          typeCondition = "ConversationMessageConnection",
          possibleTypes = listOf("ConversationMessageConnection")
        )
        .selections(VisitorMessagesSelections.selections)
        .build()
  )

  /**
   * Unlike the targeting-rule variant, the root field takes no input, so only after and first vary
   * between executions.
   */
  val __root = listOf(
        CompiledField.Builder(
          name = "conversationsVisitorMessages",
          type = ConversationsVisitorMessages.type
        )
        .selections(
            listOf(
              CompiledField.Builder(
                name = "messages",
                type = ConversationMessageConnection.type
              )
              .arguments(
                  listOf(
                    CompiledArgument.Builder(
                      name = "after",
                      value = CompiledVariable("after")
                    )
                    .build(),
                    CompiledArgument.Builder(
                      name = "first",
                      value = CompiledVariable("first")
                    )
                    .build()
                  )
              )
              .selections(__messages)
              .build()
            )
        )
        .build()
  )
}
