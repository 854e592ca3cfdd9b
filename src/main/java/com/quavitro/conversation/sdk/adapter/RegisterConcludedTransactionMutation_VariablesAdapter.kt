/*
 * Serializes the variables of RegisterConcludedTransactionMutation as one input object, built by
 * SDKTransactionInput_InputAdapter, and reading variables back throws.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.obj
import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation
import com.quavitro.conversation.sdk.type.adapter.SDKTransactionInput_InputAdapter

class RegisterConcludedTransactionMutation_VariablesAdapter : Adapter<RegisterConcludedTransactionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterConcludedTransactionMutation {
    // Never returns a value: the result of InputPositionErrors.inputInOutputError is thrown.
    throw InputPositionErrors.inputInOutputError(reader, customScalarAdapters)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterConcludedTransactionMutation
  ) {
    writer.name("input")
    // obj(false) writes the input as its own nested JSON object under the input key. The key is
    // written unconditionally, with no Optional check.
    SDKTransactionInput_InputAdapter.instance.obj(false).toJson(writer, customScalarAdapters,
        value.input)
  }
}
