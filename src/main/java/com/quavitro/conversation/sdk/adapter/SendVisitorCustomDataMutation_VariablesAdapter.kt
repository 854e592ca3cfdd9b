/*
 * Writes the visitor custom data mutation's variables as name/value pairs into an object the
 * caller has already opened. Reading variables back is refused with a thrown error.
 */
package com.quavitro.conversation.sdk.adapter

import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation
import com.quavitro.conversation.sdk.type.UUID
import com.quavitro.conversation.sdk.type.adapter.VisitorConversationCustomDataInput_InputAdapter

class SendVisitorCustomDataMutation_VariablesAdapter : Adapter<SendVisitorCustomDataMutation> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SendVisitorCustomDataMutation {
    throw InputPositionErrors.inputInOutputError(reader, adapters)
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,
      value: SendVisitorCustomDataMutation) {
    // toJson and the static writeVariables share one body, so both emit the same five fields in
    // the same order.
    writeVariables(writer, adapters, value)
  }

  companion object {
    @JvmStatic
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SendVisitorCustomDataMutation) {
      writer.name("sourceVisitorId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sourceVisitorId)
      writer.name("projectId")
      IntAdapter.toJson(writer, customScalarAdapters, value.projectId)
      writer.name("source")
      // source is written as its raw string value directly, not through an adapter.
      writer.value(value.source.rawValue)
      writer.name("conversationId")
      // The conversation UUID is encoded by the adapter registered for the schema's UUID scalar.
      customScalarAdapters.responseAdapterFor<java.util.UUID>(UUID.type).toJson(writer, customScalarAdapters, value.conversationId)
      writer.name("customData")
      // Each custom data input is written as its own JSON object inside an array, in list order.
      VisitorConversationCustomDataInput_InputAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.customData)
    }
  }
}
