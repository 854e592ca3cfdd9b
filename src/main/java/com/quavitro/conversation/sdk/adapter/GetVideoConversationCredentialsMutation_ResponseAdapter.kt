/*
 * Converts the JSON response of GetVideoConversationCredentialsMutation into its Data model and
 * back. Data reads the top-level visitorVideoToken field, which may be null, and hands a present
 * nested object to VisitorVideoToken, which reads the actual string. A full payload therefore
 * looks like {"visitorVideoToken": {"visitorVideoToken": "abc"}}. Both readers loop over
 * selectName, so keys may arrive in any order and a repeated key overwrites the earlier value.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation

object GetVideoConversationCredentialsMutation_ResponseAdapter {
  object Data : Adapter<GetVideoConversationCredentialsMutation.Data> {
    /**
     * Positions in this list are the indices selectName returns, so index 0 must stay aligned with
     * the 0 branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("visitorVideoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoConversationCredentialsMutation.Data {
      var visitorVideoToken: GetVideoConversationCredentialsMutation.VisitorVideoToken? = null
      // The loop ends as soon as selectName returns an index that is not in RESPONSE_NAMES, which
      // finishes the scan of this object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj opens and closes the nested JSON object around VisitorVideoToken.fromJson, and
          // nullable turns a JSON null into a null field instead of failing.
          0 -> visitorVideoToken = VisitorVideoToken.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetVideoConversationCredentialsMutation.Data(
        visitorVideoToken = visitorVideoToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetVideoConversationCredentialsMutation.Data) {
      writer.name("visitorVideoToken")
      // Writing mirrors reading: a null token object is written as JSON null, otherwise as a
      // nested object carrying its own visitorVideoToken key.
      VisitorVideoToken.obj(false).nullable().toJson(writer, customScalarAdapters, value.visitorVideoToken)
    }
  }

  object VisitorVideoToken : Adapter<GetVideoConversationCredentialsMutation.VisitorVideoToken> {
    val RESPONSE_NAMES: List<String> = listOf("visitorVideoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoConversationCredentialsMutation.VisitorVideoToken {
      var visitorVideoToken: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> visitorVideoToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the nested object lacks visitorVideoToken, the variable is still null and !! throws
      // NullPointerException instead of building a partial model.
      return GetVideoConversationCredentialsMutation.VisitorVideoToken(
        visitorVideoToken = visitorVideoToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetVideoConversationCredentialsMutation.VisitorVideoToken) {
      writer.name("visitorVideoToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.visitorVideoToken)
    }
  }
}
