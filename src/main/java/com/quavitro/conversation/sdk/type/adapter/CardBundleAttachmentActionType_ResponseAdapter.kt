/*
 * Converts CardBundleAttachmentActionType to and from its JSON string form. fromJson matches the
 * incoming string against each constant's rawValue, and toJson writes the rawValue back unchanged.
 * This adapter has no shared companion instance.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.CardBundleAttachmentActionType

/**
 * @see [com.quavitro.conversation.sdk.type.CardBundleAttachmentActionType]
 */
class CardBundleAttachmentActionType_ResponseAdapter :
    Adapter<CardBundleAttachmentActionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CardBundleAttachmentActionType {
    // A JSON null here throws through the !! and is not mapped to a constant.
    val rawValue = reader.nextString()!!
    // Unmatched strings fall back to UNKNOWN__, so a value this enum lacks still decodes.
    return CardBundleAttachmentActionType.values().find { it.rawValue == rawValue } ?:
        CardBundleAttachmentActionType.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CardBundleAttachmentActionType,
  ) {
    writer.value(value.rawValue)
  }
}
