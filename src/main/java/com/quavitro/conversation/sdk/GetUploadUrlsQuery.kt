/*
 * Defines a GraphQL query that asks the server for a writeUrl and a readUrl for a given content
 * type. The client writes contentType as a plain string variable, sends OPERATION_DOCUMENT, and
 * the response adapter builds Data and SdkUploadUrls. sdkUploadUrls may be null, but once it is
 * present both URLs are non-null strings.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.GetUploadUrlsQuery_ResponseAdapter

data class GetUploadUrlsQuery(
  val contentType: String
) : Query<GetUploadUrlsQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.GetUploadUrlsQuerySelections.__root)
  .build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = GetUploadUrlsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("contentType")
    // contentType is a built-in String in the schema, so the stock StringAdapter is used instead
    // of a custom-scalar lookup; the name written just before it must match $contentType in the
    // document.
    StringAdapter.toJson(writer, customScalarAdapters, contentType)
  }

  data class Data(
    val sdkUploadUrls: SdkUploadUrls?
  ) : Query.Data

  data class SdkUploadUrls(
    val writeUrl: String,
    val readUrl: String
  )

  companion object {
    const val OPERATION_ID: String =
        "af2aecae4af3109d362f1b99e4c13d363b54d39ea341b0a7f24a80cae8ccfd6e"

    val OPERATION_DOCUMENT: String =
        "query getUploadUrls(${'$'}contentType: String!) { sdkUploadUrls(contentType: ${'$'}contentType) { writeUrl readUrl } }"

    val OPERATION_NAME: String = "getUploadUrls"
  }
}
