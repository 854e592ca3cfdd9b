package com.quavitro.conversation.sdk.adapter

import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.VisitorMessagesQuery

/**
 * Writes the VisitorMessagesQuery variables. fromJson always throws.
 */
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
    // pageCount is always written, and always first.
    writer.g("pageCount")
    Adapters.b.toJson(writer, customScalarAdapters, value.pageCount)
    // after is written only when it is Optional.Present. Otherwise the key is left out of the
    // variables.
    val optional__after = value.after
    if (optional__after is Optional.Present) {
      writer.g("after")
      Adapters.d(Adapters.i).toJson(writer, customScalarAdapters, optional__after)
    }
  }
}
