/*
 * Writes the variables of VisitorMessagesFromTargetingRuleQuery into an already opened JSON object
 * and refuses to read them back; toJson just calls writeVariables.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery
import com.quavitro.conversation.sdk.type.UUID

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
    writer.name("targetingRuleId")
    // targetingRuleId goes through the adapter registered for UUID.type in customScalarAdapters.
    customScalarAdapters.responseAdapterFor<Any>(UUID.type).toJson(writer, customScalarAdapters, value.targetingRuleId)
    writer.name("language")
    writer.value(value.language.rawValue)
    writer.name("pageCount")
    // pageCount is always written, as a plain integer.
    IntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
    // after is Optional, so three cases differ: Optional.Absent writes no key at all,
    // Optional.Present(null) writes "after": null, and Optional.Present("x") writes "after": "x".
    val optional__after = value.after
    if (optional__after is Optional.Present) {
      writer.name("after")
      // present() unwraps the Present value before NullableStringAdapter writes it, which allows a
      // null inside.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, optional__after)
    }
  }
}
