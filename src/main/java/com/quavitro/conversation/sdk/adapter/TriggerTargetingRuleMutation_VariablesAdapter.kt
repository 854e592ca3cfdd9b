/*
 * Serializes the variables of TriggerTargetingRuleMutation into JSON as four named fields in a
 * fixed order, and refuses to read them back. toJson only delegates to writeVariables.
 * writeVariables writes names and values but never opens or closes an object, so the caller must
 * have begun the enclosing JSON object first.
 */
package com.quavitro.conversation.sdk.adapter

import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation
import com.quavitro.conversation.sdk.type.UUID

public object TriggerTargetingRuleMutation_VariablesAdapter : Adapter<TriggerTargetingRuleMutation> {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TriggerTargetingRuleMutation = throw InputPositionErrors.inputInOutputError(reader, customScalarAdapters)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TriggerTargetingRuleMutation,
  ) {
    this.writeVariables(writer, customScalarAdapters, value)
  }

  public fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TriggerTargetingRuleMutation,
  ) {
    writer.name("targetingRuleId")
    // Both UUID fields go through whatever adapter customScalarAdapters holds for UUID.type, so
    // their JSON form depends on that registration.
    customScalarAdapters.responseAdapterFor<Any>(UUID.type).toJson(writer, customScalarAdapters, value.targetingRuleId)
    writer.name("screenIdentifier")
    customScalarAdapters.responseAdapterFor<Any>(UUID.type).toJson(writer, customScalarAdapters,
        value.screenIdentifier)
    writer.name("language")
    writer.value(value.language.rawValue)
    writer.name("channel")
    writer.value(value.channel.rawValue)
  }
}
