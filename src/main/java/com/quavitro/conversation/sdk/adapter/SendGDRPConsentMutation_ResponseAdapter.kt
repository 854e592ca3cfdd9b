package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.SendGDRPConsentMutation

/**
 * Response adapters for the consent mutation: an optional Data wrapper around a required Boolean.
 */
object SendGDRPConsentMutation_ResponseAdapter {
  object Data : Adapter<SendGDRPConsentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sdkVisitorConsentSet")

    /**
     * A missing "sdkVisitorConsentSet" key leaves Data's property null instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendGDRPConsentMutation.Data {
      var sdkVisitorConsentSet: SendGDRPConsentMutation.SdkVisitorConsentSet? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sdkVisitorConsentSet = Adapters.b(Adapters.c(SdkVisitorConsentSet, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendGDRPConsentMutation.Data(
        sdkVisitorConsentSet = sdkVisitorConsentSet
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: SendGDRPConsentMutation.Data) {
      writer.g("sdkVisitorConsentSet")
      Adapters.b(Adapters.c(SdkVisitorConsentSet, false)).toJson(writer, customScalarAdapters,
          value.sdkVisitorConsentSet)
    }
  }

  object SdkVisitorConsentSet : Adapter<SendGDRPConsentMutation.SdkVisitorConsentSet> {
    val RESPONSE_NAMES: List<String> = listOf("consent")

    /**
     * Kept as a nullable Boolean while reading so that "key absent" can be told apart from an
     * explicit false.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendGDRPConsentMutation.SdkVisitorConsentSet {
      var consent: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consent = Adapters.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // consent is required: false is a valid result, but a missing key makes `!!` throw
      // NullPointerException.
      return SendGDRPConsentMutation.SdkVisitorConsentSet(
        consent = consent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: SendGDRPConsentMutation.SdkVisitorConsentSet) {
      writer.g("consent")
      Adapters.f.toJson(writer, customScalarAdapters, value.consent)
    }
  }
}
