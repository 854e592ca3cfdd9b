/*
 * Maps the response of RegisterConcludedTransactionMutation between JSON and its models. Data
 * holds the sdkTransactionConcludedRegister result, which may be null, and delegates a present
 * object to SdkTransactionConcludedRegister, which extracts the externalTransactionId string.
 * Reading uses a loop driven by field names, so field order is free. Writing emits fields in a
 * fixed order inside the object opened by the obj wrapper.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation

object RegisterConcludedTransactionMutation_ResponseAdapter {
  object Data : Adapter<RegisterConcludedTransactionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sdkTransactionConcludedRegister")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterConcludedTransactionMutation.Data {
      var sdkTransactionConcludedRegister: RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable lets the server return null for the result, and obj opens and closes the
          // nested JSON object around SdkTransactionConcludedRegister.fromJson.
          0 -> sdkTransactionConcludedRegister = SdkTransactionConcludedRegister.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterConcludedTransactionMutation.Data(
        sdkTransactionConcludedRegister = sdkTransactionConcludedRegister
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: RegisterConcludedTransactionMutation.Data) {
      writer.name("sdkTransactionConcludedRegister")
      SdkTransactionConcludedRegister.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.sdkTransactionConcludedRegister)
    }
  }

  object SdkTransactionConcludedRegister : Adapter<RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister> {
    val RESPONSE_NAMES: List<String> = listOf("externalTransactionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister {
      var externalTransactionId: String? = null
      // Keys other than externalTransactionId are passed over by selectName. The loop exits once
      // selectName returns an index outside the list.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> externalTransactionId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // externalTransactionId is required. An empty {} makes !! throw NullPointerException, while
      // {"externalTransactionId": "t1"} yields a model holding "t1".
      return RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister(
        externalTransactionId = externalTransactionId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister) {
      // Writes only the name and value, because the surrounding object is opened and closed by the
      // obj wrapper used in Data.toJson.
      writer.name("externalTransactionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalTransactionId)
    }
  }
}
