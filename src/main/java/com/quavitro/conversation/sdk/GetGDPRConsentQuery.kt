/*
 * Defines a GraphQL query with no variables that asks whether the visitor has given consent,
 * returning sdkVisitorConsent.consent. An Apollo client takes the text, id and name from the
 * companion object and parses the reply into Data and SdkVisitorConsent through the response
 * adapter.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.GetGDPRConsentQuery_ResponseAdapter

class GetGDPRConsentQuery : Query<GetGDPRConsentQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.GetGDPRConsentQuerySelections.__root)
  .build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = GetGDPRConsentQuery_ResponseAdapter.Data.obj()

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Both hashCode and equals depend only on the runtime class, so every instance is equal to every
   * other and they all share one hash code, which keeps the two consistent.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  data class Data(
    val sdkVisitorConsent: SdkVisitorConsent?
  ) : Query.Data

  data class SdkVisitorConsent(
    val consent: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "5ecc0a90220a2a827df2e3923ab129b0a2ef0303703cd08bac4b7a9ede232682"

    val OPERATION_DOCUMENT: String = "query getGDPRConsent { sdkVisitorConsent { consent } }"

    val OPERATION_NAME: String = "getGDPRConsent"
  }
}
