/*
 * Writes the variables of the anonymous authentication mutation to JSON and refuses to read them
 * back.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation
import com.quavitro.conversation.sdk.type.LegacyId

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class AuthenticateAnonymousVisitorMutation_VariablesAdapter : Adapter<AuthenticateAnonymousVisitorMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateAnonymousVisitorMutation {
    // Variables are only sent outward, so any attempt to parse them throws the error built by
    // InputPositionErrors.
    throw InputPositionErrors.inputInOutputError(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateAnonymousVisitorMutation) {
    writer.name("projectId")
    // projectId is written through whichever adapter is registered for the LegacyId custom scalar
    // as an Int, so its JSON form depends on that registration.
    customScalarAdapters.responseAdapterFor<Int>(LegacyId.type).toJson(writer, customScalarAdapters, value.projectId)
    // An absent vuid leaves the key out entirely, while Optional.Present(null) writes vuid as
    // null. present() unwraps the Optional before the string adapter runs.
    if (value.vuid is Optional.Present) {
      writer.name("vuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.vuid)
    }
  }
}
