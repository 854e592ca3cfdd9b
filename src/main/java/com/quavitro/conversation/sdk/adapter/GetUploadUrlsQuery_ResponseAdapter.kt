/*
 * Converts the JSON response of GetUploadUrlsQuery to and from its model. Data holds an optional
 * sdkUploadUrls object, and SdkUploadUrls holds two required strings, writeUrl and readUrl. Data
 * wraps SdkUploadUrls with obj(false).nullable(), so the object may be null, but when it is
 * present both strings must be there.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.GetUploadUrlsQuery

object GetUploadUrlsQuery_ResponseAdapter {
  object Data : Adapter<GetUploadUrlsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sdkUploadUrls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUploadUrlsQuery.Data {
      var sdkUploadUrls: GetUploadUrlsQuery.SdkUploadUrls? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sdkUploadUrls =
              GetUploadUrlsQuery_ResponseAdapter.SdkUploadUrls.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUploadUrlsQuery.Data(
        sdkUploadUrls = sdkUploadUrls
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUploadUrlsQuery.Data
    ) {
      writer.name("sdkUploadUrls")
      GetUploadUrlsQuery_ResponseAdapter.SdkUploadUrls.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.sdkUploadUrls)
    }
  }

  object SdkUploadUrls : Adapter<GetUploadUrlsQuery.SdkUploadUrls> {
    /**
     * selectName returns 0 for writeUrl and 1 for readUrl, matching the when branches, so the two
     * keys may arrive in either order.
     */
    val RESPONSE_NAMES: List<String> = listOf("writeUrl", "readUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUploadUrlsQuery.SdkUploadUrls {
      var writeUrl: String? = null
      var readUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> writeUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> readUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key was absent, its variable is still null and the !! throws
      // NullPointerException. For example, {"writeUrl": "w"} on its own fails on readUrl.
      return GetUploadUrlsQuery.SdkUploadUrls(
        writeUrl = writeUrl!!,
        readUrl = readUrl!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUploadUrlsQuery.SdkUploadUrls
    ) {
      // The fields are written in list order, writeUrl then readUrl. fromJson does not depend on
      // this order.
      writer.name("writeUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.writeUrl)
      writer.name("readUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.readUrl)
    }
  }
}
