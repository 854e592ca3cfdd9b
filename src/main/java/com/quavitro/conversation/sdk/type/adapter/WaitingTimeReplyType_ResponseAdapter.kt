/*
 * Converts WaitingTimeReplyType to and from its JSON string by matching rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.WaitingTimeReplyType

public object WaitingTimeReplyType_ResponseAdapter : Adapter<WaitingTimeReplyType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WaitingTimeReplyType {
        val rawValue = reader.nextString()!!
        // The lookup is linear over values(). An unmatched string yields UNKNOWN__, so an
        // unrecognized server value still parses.
        return WaitingTimeReplyType.values().find { it.rawValue == rawValue } ?: WaitingTimeReplyType.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WaitingTimeReplyType) {
        writer.value(value.rawValue)
    }
}
