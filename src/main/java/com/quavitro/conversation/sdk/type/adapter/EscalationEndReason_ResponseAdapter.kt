/*
 * Converts EscalationEndReason to and from its JSON string form. fromJson compares the read string
 * with each constant's rawValue and returns UNKNOWN__ when nothing matches, and toJson emits the
 * rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.EscalationEndReason

/**
 * @see [com.quavitro.conversation.sdk.type.EscalationEndReason]
 */
class EscalationEndReason_ResponseAdapter : Adapter<EscalationEndReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EscalationEndReason {
    // The !! makes a null value throw rather than fall back to UNKNOWN__.
    val rawValue = reader.nextString()!!
    return EscalationEndReason.values().find { it.rawValue == rawValue } ?:
        EscalationEndReason.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EscalationEndReason,
  ) {
    writer.value(value.rawValue)
  }
}
