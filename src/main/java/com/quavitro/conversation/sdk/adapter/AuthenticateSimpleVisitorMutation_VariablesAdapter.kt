/*
 * Serializes the variables of the customer-user-id authentication mutation, namely projectId,
 * userId and an optional vuid, and refuses to parse them back.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation
import com.quavitro.conversation.sdk.type.LegacyId

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AuthenticateSimpleVisitorMutation_VariablesAdapter : Adapter<AuthenticateSimpleVisitorMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSimpleVisitorMutation {
    // Variables are output only, so reading them always throws the error produced by
    // InputPositionErrors.
    throw InputPositionErrors.inputInOutputError(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSimpleVisitorMutation) {
    writer.name("projectId")
    // projectId is written by the adapter registered for the LegacyId custom scalar as an Int, so
    // its JSON shape depends on that registration.
    customScalarAdapters.responseAdapterFor<Int>(LegacyId.type).toJson(writer, customScalarAdapters, value.projectId)
    writer.name("userId")
    // userId is a required string and is written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    // Optional.Absent leaves vuid out of the JSON entirely, while Optional.Present(null) writes it
    // as null. present() unwraps the Optional before writing.
    if (value.vuid is Optional.Present) {
      writer.name("vuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.vuid)
    }
  }
}
