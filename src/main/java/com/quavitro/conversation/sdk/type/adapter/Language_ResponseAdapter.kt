/*
 * Converts Language to and from its JSON string form. fromJson maps the read string to the
 * constant with an equal rawValue, or UNKNOWN__, and toJson writes the rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.Language

/**
 * @see [com.quavitro.conversation.sdk.type.Language]
 */
class Language_ResponseAdapter : Adapter<Language> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Language {
    // A null string throws here through the !!.
    val rawValue = reader.nextString()!!
    return Language.values().find { it.rawValue == rawValue } ?:
        Language.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Language,
  ) {
    writer.value(value.rawValue)
  }
}
