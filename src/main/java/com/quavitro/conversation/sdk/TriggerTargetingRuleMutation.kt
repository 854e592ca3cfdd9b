/*
 * Describes a GraphQL mutation that triggers a targeting rule for a visitor's screen, language and
 * channel, and reads back a targeting rule id. serializeVariables writes the four constructor
 * values as variables. DOCUMENT then nests screenIdentifier and language inside a visitorContext
 * object within a single input argument. adapter() turns the reply into Data, whose two nullable
 * levels must both be checked before reading the rule id.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.TriggerTargetingRuleMutation_ResponseAdapter
import com.quavitro.conversation.sdk.adapter.TriggerTargetingRuleMutation_VariablesAdapter
import com.quavitro.conversation.sdk.type.Channel
import com.quavitro.conversation.sdk.type.Language
import java.util.UUID

public class TriggerTargetingRuleMutation(
  public val targetingRuleId: UUID,
  public val screenIdentifier: UUID,
  public val language: Language,
  public val channel: Channel,
) : Mutation<TriggerTargetingRuleMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.TriggerTargetingRuleMutationSelections.__root)
  .build()

  /**
   * Literal operation identifier returned by id(); it does not follow edits to DOCUMENT.
   */
  private val _id = "97ddda3dc49a66cd8e672df461535cdbb500ec266ec7bc1b74443b481d9e299c"

  override fun name(): String = "triggerTargetingRule"

  override fun adapter(): ObjectAdapter<Data> = TriggerTargetingRuleMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TriggerTargetingRuleMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  override fun document(): String = DOCUMENT

  /**
   * Compares all four constructor values, so two requests for the same rule, screen, language and
   * channel are equal; hashCode folds the same fields in the same order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TriggerTargetingRuleMutation) return false
    if (targetingRuleId != other.targetingRuleId) return false
    if (screenIdentifier != other.screenIdentifier) return false
    if (language != other.language) return false
    if (channel != other.channel) return false

    return true
  }

  override fun hashCode(): Int {
    var result = targetingRuleId.hashCode()
    result = 31 * result + screenIdentifier.hashCode()
    result = 31 * result + language.hashCode()
    result = 31 * result + channel.hashCode()
    return result
  }

  override fun id(): String = _id

  override fun toString(): String = "TriggerTargetingRuleMutation(targetingRuleId=$targetingRuleId, screenIdentifier=$screenIdentifier, language=$language, channel=$channel)"

  @Suppress("NAME_SHADOWING")
  public data class Data(
    val targetingRuleTrigger: TargetingRuleTrigger?
  ) : Mutation.Data

  /**
   * Both this object and its targetingRule may be null, so a reply without errors can still carry
   * no rule id.
   */
  @Suppress("NAME_SHADOWING")
  public data class TargetingRuleTrigger(
    val targetingRule: TargetingRule?
  )

  @Suppress("NAME_SHADOWING")
  public data class TargetingRule(
    val id: UUID
  )

  public companion object {
    /**
     * Variables are declared flat, but the input object, including the nested visitorContext, is
     * built inside this string, so the shape of the input lives here and not in a Kotlin input
     * class.
     */
    public val DOCUMENT: String = "mutation triggerTargetingRule(${'$'}targetingRuleId: UUID!, ${'$'}screenIdentifier: UUID!, ${'$'}language: Language!, ${'$'}channel: Channel!) { targetingRuleTrigger(input: { targetingRuleId: ${'$'}targetingRuleId visitorContext: { screenIdentifier: ${'$'}screenIdentifier language: ${'$'}language }  channel: ${'$'}channel } ) { targetingRule { id } } }"
  }
}
