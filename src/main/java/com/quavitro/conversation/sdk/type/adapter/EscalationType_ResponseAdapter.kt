/*
 * Converts EscalationType to and from its JSON string form. fromJson only forwards to the
 * companion's read, which holds the lookup, so other code can decode the enum without an adapter
 * instance. toJson writes the rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.EscalationType

/**
 * @see [com.quavitro.conversation.sdk.type.EscalationType]
 */
class EscalationType_ResponseAdapter : Adapter<EscalationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EscalationType
      = read(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EscalationType,
  ) {
    writer.value(value.rawValue)
  }

  companion object {
    /**
     * Reads one string and returns the constant with that rawValue, or UNKNOWN__ when none
     * matches. A JSON null throws through the !!.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EscalationType {
      val rawValue = reader.nextString()!!
      return EscalationType.values().find { it.rawValue == rawValue } ?:
          EscalationType.UNKNOWN__
    }
  }
}
