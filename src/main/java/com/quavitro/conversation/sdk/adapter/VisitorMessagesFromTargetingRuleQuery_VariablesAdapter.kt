package com.quavitro.conversation.sdk.adapter

import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery
import com.quavitro.conversation.sdk.type.UUID

/**
 * Writes the variables for VisitorMessagesFromTargetingRuleQuery. fromJson always throws.
 */
public object VisitorMessagesFromTargetingRuleQuery_VariablesAdapter :
    Adapter<VisitorMessagesFromTargetingRuleQuery> {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VisitorMessagesFromTargetingRuleQuery = throw
      InputPositionErrors.inputInOutputError(reader, customScalarAdapters)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VisitorMessagesFromTargetingRuleQuery,
  ) {
    this.writeVariables(writer, customScalarAdapters, value)
  }

  public fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VisitorMessagesFromTargetingRuleQuery,
  ) {
    // targetingRuleId, language and pageCount are always written, in this order. targetingRuleId
    // goes through the adapter registered for the UUID scalar type.
    writer.g("targetingRuleId")
    customScalarAdapters.a<Any>(UUID.scalarType).toJson(writer, customScalarAdapters, value.targetingRuleId)
    writer.g("language")
    writer.H2(value.language.rawValue)
    writer.g("pageCount")
    Adapters.b.toJson(writer, customScalarAdapters, value.pageCount)
    // after is written only when it is Optional.Present. Any other value leaves the "after" key
    // out of the variables entirely.
    val optional__after = value.after
    if (optional__after is Optional.Present) {
      writer.g("after")
      Adapters.d(Adapters.i).toJson(writer, customScalarAdapters, optional__after)
    }
  }
}
