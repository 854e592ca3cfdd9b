/*
 * Reads and writes the response of SendGDRPConsentMutation. Data holds the nullable
 * sdkVisitorConsentSet result and hands a present object to SdkVisitorConsentSet, which reads the
 * boolean consent flag. Both readers match fields by name, so order in the JSON is free and a
 * repeated key overwrites the earlier one.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.SendGDRPConsentMutation

object SendGDRPConsentMutation_ResponseAdapter {
  object Data : Adapter<SendGDRPConsentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sdkVisitorConsentSet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendGDRPConsentMutation.Data {
      var sdkVisitorConsentSet: SendGDRPConsentMutation.SdkVisitorConsentSet? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj handles the nested object's braces, and nullable maps a JSON null to a null
          // result.
          0 -> sdkVisitorConsentSet = SdkVisitorConsentSet.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendGDRPConsentMutation.Data(
        sdkVisitorConsentSet = sdkVisitorConsentSet
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: SendGDRPConsentMutation.Data) {
      writer.name("sdkVisitorConsentSet")
      SdkVisitorConsentSet.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.sdkVisitorConsentSet)
    }
  }

  object SdkVisitorConsentSet : Adapter<SendGDRPConsentMutation.SdkVisitorConsentSet> {
    val RESPONSE_NAMES: List<String> = listOf("consent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendGDRPConsentMutation.SdkVisitorConsentSet {
      // Declared as Boolean? only so a missing key can be detected, because the built model
      // receives a non-null Boolean.
      var consent: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"consent": false} this yields consent = false. For {} consent stays null and !!
      // throws NullPointerException.
      return SendGDRPConsentMutation.SdkVisitorConsentSet(
        consent = consent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: SendGDRPConsentMutation.SdkVisitorConsentSet) {
      // Writes the flag under consent inside the object the caller has already opened, using
      // BooleanAdapter without a nullable wrapper.
      writer.name("consent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }
}
