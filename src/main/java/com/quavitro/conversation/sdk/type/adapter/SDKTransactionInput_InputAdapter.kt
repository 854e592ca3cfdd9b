/*
 * Writes an SDKTransactionInput as four named JSON fields, each through the adapter that suits its
 * type. Only writing works: fromJson always throws, because this input type is never read back.
 * The companion holds one shared adapter.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.DateTime
import com.quavitro.conversation.sdk.type.SDKTransactionInput

/**
 * @see [com.quavitro.conversation.sdk.type.SDKTransactionInput]
 */
class SDKTransactionInput_InputAdapter : Adapter<SDKTransactionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SDKTransactionInput {
    // Decoding an input type from JSON is an error, so this always throws instead of returning a
    // value.
    throw InputPositionErrors.inputInOutputError(reader, customScalarAdapters)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SDKTransactionInput,
  ) {
    // No beginObject or endObject is written here, so the caller must already have an object open
    // around these fields.
    writer.name("externalTransactionId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.externalTransactionId)
    writer.name("visitorDate")
    // visitorDate is written with the adapter registered for the DateTime scalar. It must be typed
    // for java.util.Date, and that adapter sets the date's wire format.
    customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).toJson(writer,
        customScalarAdapters, value.visitorDate)
    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("currency")
    // The currency is written as its raw string, the same form Currency_ResponseAdapter emits.
    val currency = value.currency
    writer.value(currency.rawValue)
  }

  companion object {
    val instance: Adapter<SDKTransactionInput> = SDKTransactionInput_InputAdapter()
  }
}
