/*
 * Serializes the variables of the credentials-based authentication mutation, namely projectId, jwe
 * and an optional vuid, and rejects any attempt to parse them.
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
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation
import com.quavitro.conversation.sdk.type.LegacyId

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AuthenticateSecuredVisitorMutation_VariablesAdapter : Adapter<AuthenticateSecuredVisitorMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSecuredVisitorMutation {
    // Variables only travel from client to server, so reading them always throws the error from
    // InputPositionErrors.
    throw InputPositionErrors.inputInOutputError(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSecuredVisitorMutation) {
    writer.name("projectId")
    // projectId goes through the adapter registered for the LegacyId custom scalar as an Int, so
    // its JSON form follows that registration.
    customScalarAdapters.responseAdapterFor<Int>(LegacyId.type).toJson(writer, customScalarAdapters, value.projectId)
    writer.name("jwe")
    // jwe is a required string and is written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.jwe)
    // Optional.Absent omits vuid from the JSON, while Optional.Present(null) writes an explicit
    // null. present() unwraps the Optional for the string adapter.
    if (value.vuid is Optional.Present) {
      writer.name("vuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.vuid)
    }
  }
}
