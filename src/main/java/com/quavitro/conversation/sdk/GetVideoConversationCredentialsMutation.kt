/*
 * Defines a GraphQL mutation, run through the Apollo runtime, that takes no variables and asks the
 * server for a visitor video token. rootField and adapter give Apollo the selection tree and the
 * parser that turns the response JSON into Data, while name and document supply the operation text
 * sent to the server. Since the object holds no state, every instance is interchangeable.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.GetVideoConversationCredentialsMutation_ResponseAdapter

class GetVideoConversationCredentialsMutation : Mutation<GetVideoConversationCredentialsMutation.Data> {

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.GetVideoConversationCredentialsMutationSelections.__root)
  .build()

  /**
   * Fixed hex identifier for the operation; it is a literal and is not computed from
   * OPERATION_DOCUMENT, so editing the document text leaves it unchanged.
   */
  override fun id(): String = "16bc03664634cca97494a094029a9a03d316e284d0810e284ca5cac74ca9669b"


  override fun name(): String = "getVideoConversationCredentials"


  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = GetVideoConversationCredentialsMutation_ResponseAdapter.Data.obj()

  // The operation takes no variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  // All instances are equal since the operation has no variables
  override fun equals(other: Any?): Boolean =
    other != null && other::class == GetVideoConversationCredentialsMutation::class

  override fun hashCode(): Int = GetVideoConversationCredentialsMutation::class.hashCode()


  /**
   * visitorVideoToken is nullable, so a null field in the response yields Data with no token
   * rather than a parse failure.
   */
  data class Data(
    val visitorVideoToken: GetVideoConversationCredentialsMutation.VisitorVideoToken?
  ) : Mutation.Data

  data class VisitorVideoToken(
    val visitorVideoToken: String
  )

  companion object {
    val OPERATION_DOCUMENT: String =
      "mutation getVideoConversationCredentials { visitorVideoToken { visitorVideoToken } }"
  }
}
