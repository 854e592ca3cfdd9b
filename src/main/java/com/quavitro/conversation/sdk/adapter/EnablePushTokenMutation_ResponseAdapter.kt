/*
 * Converts the JSON response of EnablePushTokenMutation to and from Kotlin. Data delegates the
 * nullable sdkMobilePushTokenEnable object to SdkMobilePushTokenEnable, which reads its single
 * required appId string. Neither object keeps mutable state, and toJson writes both levels back
 * out.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.EnablePushTokenMutation

class EnablePushTokenMutation_ResponseAdapter {
  object Data : Adapter<EnablePushTokenMutation.Data> {
    /**
     * Index 0 from selectName corresponds to this single key.
     */
    val RESPONSE_NAMES: List<String> = listOf("sdkMobilePushTokenEnable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EnablePushTokenMutation.Data {
      var sdkMobilePushTokenEnable: EnablePushTokenMutation.SdkMobilePushTokenEnable? = null

      // Reading stops at the first selectName result other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the inner braces, and nullable() turns a JSON null or absent value
          // into Data(null).
          0 -> sdkMobilePushTokenEnable = SdkMobilePushTokenEnable.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EnablePushTokenMutation.Data(sdkMobilePushTokenEnable)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EnablePushTokenMutation.Data,
    ) {
      writer.name("sdkMobilePushTokenEnable")
      // The key is written even when its value is null.
      SdkMobilePushTokenEnable.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.sdkMobilePushTokenEnable)
    }
  }

  object SdkMobilePushTokenEnable : Adapter<EnablePushTokenMutation.SdkMobilePushTokenEnable> {
    val RESPONSE_NAMES: List<String> = listOf("appId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EnablePushTokenMutation.SdkMobilePushTokenEnable {
      var appId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> appId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If appId never appeared, !! throws NullPointerException.
      return EnablePushTokenMutation.SdkMobilePushTokenEnable(appId!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EnablePushTokenMutation.SdkMobilePushTokenEnable,
    ) {
      writer.name("appId")
      StringAdapter.toJson(writer, customScalarAdapters, value.appId)
    }
  }
}
