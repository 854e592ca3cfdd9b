/*
 * Writes the pushToken and platform variables of DisablePushTokenMutation as JSON. Reading them
 * back is rejected.
 */
package com.quavitro.conversation.sdk.adapter

import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.DisablePushTokenMutation

object DisablePushTokenMutation_VariablesAdapter : Adapter<DisablePushTokenMutation> {
  /**
   * Always throws the error from InputPositionErrors.inputInOutputError.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisablePushTokenMutation = throw InputPositionErrors.inputInOutputError(reader,
      customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: DisablePushTokenMutation,
  ) {
    // Only name/value pairs are written, so the caller must have opened the object. platform goes
    // out as its rawValue string.
    writer.name("pushToken")
    StringAdapter.toJson(writer, adapters, value.pushToken)
    writer.name("platform")
    value.platform.rawValue.let {
        writer.value(it) }
  }
}
