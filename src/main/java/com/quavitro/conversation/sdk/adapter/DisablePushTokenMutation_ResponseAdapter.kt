/*
 * Converts the JSON response of DisablePushTokenMutation to and from Kotlin. Data delegates the
 * nullable sdkMobilePushTokenDisable object to SdkMobilePushTokenDisable, which reads its single
 * required appId string. Neither object keeps mutable state, and toJson writes the same two levels
 * back out.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.DisablePushTokenMutation

class DisablePushTokenMutation_ResponseAdapter {
  object Data : Adapter<DisablePushTokenMutation.Data> {
    /**
     * Index 0 from selectName corresponds to this single key.
     */
    val RESPONSE_NAMES: List<String> = listOf("sdkMobilePushTokenDisable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DisablePushTokenMutation.Data {
      var sdkMobilePushTokenDisable: DisablePushTokenMutation.SdkMobilePushTokenDisable? = null

      // Reading stops at the first selectName result other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the inner object's braces, and nullable() turns a JSON null or absent
          // value into Data(null).
          0 -> sdkMobilePushTokenDisable = SdkMobilePushTokenDisable.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DisablePushTokenMutation.Data(sdkMobilePushTokenDisable)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisablePushTokenMutation.Data,
    ) {
      writer.name("sdkMobilePushTokenDisable")
      // The key is written even when its value is null.
      SdkMobilePushTokenDisable.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.sdkMobilePushTokenDisable)
    }
  }

  object SdkMobilePushTokenDisable : Adapter<DisablePushTokenMutation.SdkMobilePushTokenDisable> {
    val RESPONSE_NAMES: List<String> = listOf("appId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DisablePushTokenMutation.SdkMobilePushTokenDisable {
      var appId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> appId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If appId never appeared, !! throws NullPointerException.
      return DisablePushTokenMutation.SdkMobilePushTokenDisable(appId!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisablePushTokenMutation.SdkMobilePushTokenDisable,
    ) {
      writer.name("appId")
      StringAdapter.toJson(writer, customScalarAdapters, value.appId)
    }
  }
}
