/*
 * Writes the one variable of GetChatboxTemplateQuery, projectId, through the adapter that
 * customScalarAdapters has registered for the LegacyId scalar, so the JSON form of the id depends
 * on that registration. This adapter only writes: fromJson throws the error built by
 * InputPositionErrors.inputInOutputError.
 */
package com.quavitro.conversation.sdk.adapter

import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetChatboxTemplateQuery
import com.quavitro.conversation.sdk.type.LegacyId

object GetChatboxTemplateQuery_VariablesAdapter : Adapter<GetChatboxTemplateQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatboxTemplateQuery = throw
      InputPositionErrors.inputInOutputError(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetChatboxTemplateQuery
  ) {
    writer.name("projectId")
    customScalarAdapters.responseAdapterFor<Any>(LegacyId.type).toJson(writer, customScalarAdapters, value.projectId)
  }
}
