/*
 * Converts MobileDevicePlatform to and from its JSON string form. fromJson maps the read string to
 * the matching rawValue constant or to UNKNOWN__, and toJson writes the rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.MobileDevicePlatform

/**
 * @see [com.quavitro.conversation.sdk.type.MobileDevicePlatform]
 */
class MobileDevicePlatform_ResponseAdapter : Adapter<MobileDevicePlatform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MobileDevicePlatform {
    // The !! throws on a JSON null, so null never becomes UNKNOWN__.
    val rawValue = reader.nextString()!!
    return MobileDevicePlatform.values().find { it.rawValue == rawValue } ?:
        MobileDevicePlatform.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileDevicePlatform,
  ) {
    writer.value(value.rawValue)
  }
}
