/*
 * Serializes the consent mutation's variables. Writing emits one "consent" boolean field into an
 * object the caller has already opened, and reading is refused.
 */
package com.quavitro.conversation.sdk.adapter

import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.SendGDRPConsentMutation

class SendGDRPConsentMutation_VariablesAdapter : Adapter<SendGDRPConsentMutation> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SendGDRPConsentMutation {
    // Variables only flow outward, so parsing them is treated as an error: this method never
    // returns normally and always throws.
    throw InputPositionErrors.inputInOutputError(reader, adapters)
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SendGDRPConsentMutation)
      {
    writer.name("consent")
    BooleanAdapter.toJson(writer, adapters, value.consent)
  }
}
