/*
 * Writes pageCount and an optional after value into an already opened JSON object, without
 * wrapping them in a name or object of its own.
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
import com.quavitro.conversation.sdk.VisitorMessagesQuery

public object VisitorMessagesQuery_VariablesAdapter : Adapter<VisitorMessagesQuery> {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VisitorMessagesQuery = throw
      InputPositionErrors.inputInOutputError(reader, customScalarAdapters)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VisitorMessagesQuery,
  ) {
    writer.name("pageCount")
    // pageCount is always written as an integer.
    IntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
    // Optional.Absent omits the after key entirely, while Optional.Present(null) writes "after":
    // null, so the two cases produce different JSON.
    val optional__after = value.after
    if (optional__after is Optional.Present) {
      writer.name("after")
      // present() unwraps the Present value for NullableStringAdapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, optional__after)
    }
  }
}
