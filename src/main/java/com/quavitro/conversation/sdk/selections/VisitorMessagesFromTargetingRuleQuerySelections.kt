/*
 * Describes the query that loads messages tied to a targeting rule, as Apollo compiled selections.
 * conversationsVisitorMessages takes a map input built from targetingRuleId and language. It then
 * selects two ConversationMessageConnection fields, messages and proactiveBotMessages, that share
 * one selection set. That shared set pulls in the VisitorMessagesSelections fields through a type
 * condition.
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

object VisitorMessagesFromTargetingRuleQuerySelections {
  /**
   * This is __typename plus an inline fragment on ConversationMessageConnection whose fields are
   * those of VisitorMessagesSelections.selections.
   */
  private val __targetingRuleMessages = listOf(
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
   * messages is paged with the after and first variables. proactiveBotMessages is requested
   * without arguments, though it reuses the same selection list.
   */
  private val __targetingRuleMessages1 = listOf(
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
        .selections(__targetingRuleMessages)
        .build(),
        CompiledField.Builder(
          name = "proactiveBotMessages",
          type = ConversationMessageConnection.type
        )
        .selections(__targetingRuleMessages)
        .build()
  )

  /**
   * The input map's keys are fixed here, while their values come from the targetingRuleId and
   * language variables.
   */
  val __root = listOf(
        CompiledField.Builder(
          name = "conversationsVisitorMessages",
          type = ConversationsVisitorMessages.type
        )
        .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "conversationsVisitorMessagesInput",
                value = mapOf<String, Any>(
                    "targetingRuleId" to CompiledVariable("targetingRuleId"),
                    "language" to CompiledVariable("language")
                )
              )
              .build()
            )
        )
        .selections(__targetingRuleMessages1)
        .build()
  )
}
