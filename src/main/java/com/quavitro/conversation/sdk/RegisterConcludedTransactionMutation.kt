/*
 * Wraps the GraphQL mutation that reports a concluded transaction to the server, with one
 * SDKTransactionInput as its only variable. serializeVariables writes that input under the key
 * input, matching the $input argument in OPERATION_DOCUMENT, and the response adapter reads back
 * the externalTransactionId the server returns. As a data class, two instances are equal when
 * their inputs are equal.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.RegisterConcludedTransactionMutation_ResponseAdapter
import com.quavitro.conversation.sdk.type.SDKTransactionInput
import com.quavitro.conversation.sdk.type.adapter.SDKTransactionInput_InputAdapter

data class RegisterConcludedTransactionMutation(
  val input: SDKTransactionInput
) : Mutation<RegisterConcludedTransactionMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.RegisterConcludedTransactionMutationSelections.__root)
  .build()

  override fun id(): String = "2ca6ac615ee91962cfc4f34fc3f3518f57bb3c2f282aa47a59ce5bf55e1e752f"

  override fun name(): String = "registerConcludedTransaction"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = RegisterConcludedTransactionMutation_ResponseAdapter.Data.obj()

  /**
   * The name is written before the value, so the JSON writer emits the key input followed by the
   * object built by the input adapter; the key must match the variable name in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    SDKTransactionInput_InputAdapter.instance.obj().toJson(writer, customScalarAdapters, this.input)
  }

  data class Data(
    val sdkTransactionConcludedRegister: RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister?
  ) : Mutation.Data

  data class SdkTransactionConcludedRegister(
    val externalTransactionId: String
  )

  companion object {
    /**
     * ${'$'} yields a literal dollar sign in the Kotlin string, which gives the GraphQL variable
     * syntax $input without starting a string template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation registerConcludedTransaction(${'$'}input: SDKTransactionInput!) { sdkTransactionConcludedRegister(input: ${'$'}input) { externalTransactionId } }"
  }
}
