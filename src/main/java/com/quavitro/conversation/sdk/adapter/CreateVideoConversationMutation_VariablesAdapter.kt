/*
 * Writes the variables of CreateVideoConversationMutation as JSON name/value pairs. Reading them
 * back is rejected.
 */
package com.quavitro.conversation.sdk.adapter

import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.CreateVideoConversationMutation
import com.quavitro.conversation.sdk.type.UUID

object CreateVideoConversationMutation_VariablesAdapter :
    Adapter<CreateVideoConversationMutation> {
  /**
   * Always throws the error built by InputPositionErrors.inputInOutputError.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateVideoConversationMutation = throw InputPositionErrors.inputInOutputError(reader,
      customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: CreateVideoConversationMutation,
  ) {
    // The caller must already have opened the enclosing object. targetingRuleId uses the UUID
    // scalar adapter, and language is written as its rawValue string.
    writer.name("targetingRuleId")
    adapters.responseAdapterFor<java.util.UUID>(UUID.type).toJson(writer, adapters,
        value.targetingRuleId)
    writer.name("language")
    value.language.rawValue.let {
        writer.value(it) }
  }
}
