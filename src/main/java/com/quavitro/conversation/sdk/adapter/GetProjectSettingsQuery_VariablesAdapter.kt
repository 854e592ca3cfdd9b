/*
 * Writes the one variable of GetProjectSettingsQuery, projectId, through the adapter that
 * customScalarAdapters has registered for the LegacyId scalar, so the JSON form of the id depends
 * on that registration. fromJson always throws the error from
 * InputPositionErrors.inputInOutputError, because this adapter supports writing only.
 */
package com.quavitro.conversation.sdk.adapter

import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetProjectSettingsQuery
import com.quavitro.conversation.sdk.type.LegacyId

object GetProjectSettingsQuery_VariablesAdapter : Adapter<GetProjectSettingsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProjectSettingsQuery = throw
      InputPositionErrors.inputInOutputError(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetProjectSettingsQuery
  ) {
    writer.name("projectId")
    customScalarAdapters.responseAdapterFor<Any>(LegacyId.type).toJson(writer, customScalarAdapters, value.projectId)
  }
}
