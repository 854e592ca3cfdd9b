/*
 * Describes the targeting rule trigger mutation as Apollo compiled selections:
 * targetingRuleTrigger receives one structured input argument and returns a nullable payload. The
 * payload's nullable targetingRule yields only its non-null UUID id.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.TargetingRule
import com.quavitro.conversation.sdk.type.TargetingRuleTriggerPayload
import com.quavitro.conversation.sdk.type.UUID

object TriggerTargetingRuleMutationSelections {
  private val __targetingRule = listOf(
        CompiledField.Builder(
          name = "id",
          type = UUID.type.notNull()
        )
        .build()
  )

  /**
   * Here input is assembled as a nested map instead of a single variable. targetingRuleId and
   * channel sit at the top level, and screenIdentifier and language sit inside visitorContext.
   * Each is filled from its own operation variable.
   */
  val __root = listOf(
        CompiledField.Builder(
          name = "targetingRuleTrigger",
          type = TargetingRuleTriggerPayload.type
        )
        .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "input",
                value = mapOf<String, Any>(
                    "targetingRuleId" to CompiledVariable("targetingRuleId"),
                    "visitorContext" to mapOf<String, Any>(
                        "screenIdentifier" to CompiledVariable("screenIdentifier"),
                        "language" to CompiledVariable("language")
                    ),
                    "channel" to CompiledVariable("channel")
                )
              )
              .build()
            )
        )
        .selections(
            listOf(
              CompiledField.Builder(
                name = "targetingRule",
                type = TargetingRule.type
              )
              .selections(__targetingRule)
              .build()
            )
        )
        .build()
  )
}
