/*
 * Converts Currency to and from its JSON string form. fromJson finds the constant whose rawValue
 * equals the read string, or UNKNOWN__, and toJson writes the rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.Currency

/**
 * @see [com.quavitro.conversation.sdk.type.Currency]
 */
class Currency_ResponseAdapter : Adapter<Currency> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Currency {
    // A JSON null throws here because of the !!.
    val rawValue = reader.nextString()!!
    return Currency.values().find { it.rawValue == rawValue } ?:
        Currency.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Currency,
  ) {
    writer.value(value.rawValue)
  }
}
