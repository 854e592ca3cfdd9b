/*
 * Converts the JSON response of GetGDPRConsentQuery to and from its model in two levels. Data
 * holds an optional sdkVisitorConsent object, and SdkVisitorConsent holds a required Boolean named
 * consent. Data wraps SdkVisitorConsent with obj(false), so the JSON object is opened and closed
 * around it, and with nullable(), so a null object is allowed.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.GetGDPRConsentQuery

object GetGDPRConsentQuery_ResponseAdapter {
  object Data : Adapter<GetGDPRConsentQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sdkVisitorConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGDPRConsentQuery.Data {
      var sdkVisitorConsent: GetGDPRConsentQuery.SdkVisitorConsent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing sdkVisitorConsent both leave the field null, so a null value
          // here does not tell the two cases apart.
          0 -> sdkVisitorConsent =
              GetGDPRConsentQuery_ResponseAdapter.SdkVisitorConsent.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetGDPRConsentQuery.Data(
        sdkVisitorConsent = sdkVisitorConsent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetGDPRConsentQuery.Data
    ) {
      writer.name("sdkVisitorConsent")
      GetGDPRConsentQuery_ResponseAdapter.SdkVisitorConsent.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.sdkVisitorConsent)
    }
  }

  object SdkVisitorConsent : Adapter<GetGDPRConsentQuery.SdkVisitorConsent> {
    val RESPONSE_NAMES: List<String> = listOf("consent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetGDPRConsentQuery.SdkVisitorConsent {
      var consent: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Once the consent object is present, it must contain consent. If the key was absent, the
      // variable is still null and the !! throws NullPointerException rather than defaulting to
      // false.
      return GetGDPRConsentQuery.SdkVisitorConsent(
        consent = consent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetGDPRConsentQuery.SdkVisitorConsent
    ) {
      writer.name("consent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }
}
