/*
 * Converts the response of RegisterPushTokenMutation. Data wraps the nullable
 * sdkMobilePushTokenRegister result and passes a present object to SdkMobilePushTokenRegister,
 * which reads appId, externalId and pushToken. appId and pushToken are required, while externalId
 * may be missing or null. These two nullability rules must be kept in step between fromJson,
 * toJson and the model.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.RegisterPushTokenMutation

object RegisterPushTokenMutation_ResponseAdapter {
  object Data : Adapter<RegisterPushTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sdkMobilePushTokenRegister")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushTokenMutation.Data {
      var sdkMobilePushTokenRegister: RegisterPushTokenMutation.SdkMobilePushTokenRegister? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for sdkMobilePushTokenRegister is stored as null instead of failing, and
          // obj handles the nested object's braces otherwise.
          0 -> sdkMobilePushTokenRegister = SdkMobilePushTokenRegister.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterPushTokenMutation.Data(
        sdkMobilePushTokenRegister = sdkMobilePushTokenRegister
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: RegisterPushTokenMutation.Data) {
      writer.name("sdkMobilePushTokenRegister")
      SdkMobilePushTokenRegister.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.sdkMobilePushTokenRegister)
    }
  }

  object SdkMobilePushTokenRegister : Adapter<RegisterPushTokenMutation.SdkMobilePushTokenRegister> {
    val RESPONSE_NAMES: List<String> = listOf("appId", "externalId", "pushToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushTokenMutation.SdkMobilePushTokenRegister {
      var appId: String? = null
      var externalId: String? = null
      var pushToken: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> appId = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, unlike the StringAdapter used for
          // appId and pushToken.
          1 -> externalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> pushToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // externalId has no !!, so {"appId": "a", "pushToken": "p"} builds a model with externalId =
      // null. Dropping pushToken instead throws NullPointerException.
      return RegisterPushTokenMutation.SdkMobilePushTokenRegister(
        appId = appId!!,
        externalId = externalId,
        pushToken = pushToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: RegisterPushTokenMutation.SdkMobilePushTokenRegister) {
      writer.name("appId")
      StringAdapter.toJson(writer, customScalarAdapters, value.appId)
      // The externalId key is always written, as JSON null when the value is null, so it is never
      // omitted.
      writer.name("externalId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("pushToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.pushToken)
    }
  }
}
