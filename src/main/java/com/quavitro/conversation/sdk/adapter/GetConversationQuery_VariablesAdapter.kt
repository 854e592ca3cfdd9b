/*
 * Writes the variables of GetConversationQuery as JSON and cannot read them back. Writing emits
 * one id field, whose value is serialized by the adapter that customScalarAdapters holds for the
 * UUID scalar.
 */
package com.quavitro.conversation.sdk.adapter

import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetConversationQuery
import com.quavitro.conversation.sdk.type.UUID

object GetConversationQuery_VariablesAdapter : Adapter<GetConversationQuery> {
  /**
   * Reading never returns a value; it always throws the error built from the reader and adapters.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationQuery = throw
      InputPositionErrors.inputInOutputError(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetConversationQuery
  ) {
    // The variable is named id and is written through the adapter registered for the UUID scalar.
    writer.name("id")
    // This must directly follow writer.name so that the value pairs with the id key.
    customScalarAdapters.responseAdapterFor<Any>(UUID.type).toJson(writer, customScalarAdapters, value.id)
  }
}
