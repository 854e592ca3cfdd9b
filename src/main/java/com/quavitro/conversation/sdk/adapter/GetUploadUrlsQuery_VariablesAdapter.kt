/*
 * Serializes the variables of GetUploadUrlsQuery into JSON as a single contentType string field,
 * and reading variables back is not supported.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.StringAdapter
import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetUploadUrlsQuery

class GetUploadUrlsQuery_VariablesAdapter : Adapter<GetUploadUrlsQuery> {
  /**
   * Variables cannot be parsed here, so this never returns and throws whatever
   * InputPositionErrors.inputInOutputError builds from the reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUploadUrlsQuery {
    throw InputPositionErrors.inputInOutputError(reader, customScalarAdapters)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUploadUrlsQuery
  ) {
    // Only the name and its value are written, so the caller must already have opened the
    // enclosing JSON object.
    writer.name("contentType")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
  }
}
