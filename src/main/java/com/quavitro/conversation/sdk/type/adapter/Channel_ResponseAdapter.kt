/*
 * Converts Channel to and from its JSON string form. fromJson searches the constants by rawValue
 * and falls back to UNKNOWN__, while toJson writes the rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.Channel

/**
 * @see [com.quavitro.conversation.sdk.type.Channel]
 */
class Channel_ResponseAdapter : Adapter<Channel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Channel {
    // The !! makes a null string throw instead of yielding a constant.
    val rawValue = reader.nextString()!!
    return Channel.values().find { it.rawValue == rawValue } ?:
        Channel.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Channel,
  ) {
    writer.value(value.rawValue)
  }
}
