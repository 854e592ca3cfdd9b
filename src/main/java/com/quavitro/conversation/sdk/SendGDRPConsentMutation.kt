/*
 * Sends the visitor's consent choice to the server as a GraphQL mutation with a single Boolean
 * variable and reads the stored consent value back. serializeVariables writes consent under the
 * key the document declares as $consent, and Apollo parses the reply into Data through the
 * response adapter. As a data class, two instances are equal when their consent flags match.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.SendGDRPConsentMutation_ResponseAdapter

data class SendGDRPConsentMutation(
  val consent: Boolean
) : Mutation<SendGDRPConsentMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.SendGDRPConsentMutationSelections.__root)
  .build()

  override fun id(): String = "bdfc81d3cfd99b457ebaf78eb73d990707c2d0614e453cc32ae772600eab53cf"

  override fun name(): String = "sendGDRPConsent"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = SendGDRPConsentMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("consent")
    BooleanAdapter.toJson(writer, customScalarAdapters, this.consent)
  }

  data class Data(
    val sdkVisitorConsentSet: SendGDRPConsentMutation.SdkVisitorConsentSet?
  ) : Mutation.Data

  /**
   * The echoed consent is non-null, while the enclosing sdkVisitorConsentSet may be null, so a
   * caller checks that level before reading it.
   */
  data class SdkVisitorConsentSet(
    val consent: Boolean
  )

  companion object {
    val OPERATION_DOCUMENT: String =
        "mutation sendGDRPConsent(${'$'}consent: Boolean!) { sdkVisitorConsentSet(consent: ${'$'}consent) { consent } }"
  }
}
