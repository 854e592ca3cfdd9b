/*
 * Writes the variables of RegisterPushTokenMutation: a required pushToken string, the platform
 * enum and an optional mode. Parsing variables back is not supported and throws.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.RegisterPushTokenMutation
import com.quavitro.conversation.sdk.type.adapter.ApplicationMode_ResponseAdapter

class RegisterPushTokenMutation_VariablesAdapter : Adapter<RegisterPushTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushTokenMutation {
    // This adapter cannot read variables, so it throws the error produced by
    // InputPositionErrors.inputInOutputError.
    throw InputPositionErrors.inputInOutputError(reader, customScalarAdapters)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterPushTokenMutation
  ) {
    writer.name("pushToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushToken)
    writer.name("platform")
    // The platform enum is written as its raw string value
    writer.value(value.platform.rawValue)
    // mode is an Optional. Absent leaves the mode key out entirely, Present(null) writes "mode":
    // null, and Present(x) writes x through ApplicationMode_ResponseAdapter. present() unwraps the
    // Present, and nullable() then handles the null case.
    if (value.mode is Optional.Present) {
      writer.name("mode")
      ApplicationMode_ResponseAdapter.instance.nullable().present().toJson(writer, customScalarAdapters, value.mode)
    }
  }
}
