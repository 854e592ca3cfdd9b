/*
 * Converts WaitingTimeEstimationType between the enum and its JSON string. toJson writes the
 * constant's rawValue, and fromJson scans values() for the constant with the same rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.WaitingTimeEstimationType

public object WaitingTimeEstimationType_ResponseAdapter : Adapter<WaitingTimeEstimationType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WaitingTimeEstimationType {
        // A JSON null fails the !! check. A string that no constant has maps to UNKNOWN__ rather
        // than throwing.
        val rawValue = reader.nextString()!!
        return WaitingTimeEstimationType.values().find { it.rawValue == rawValue } ?: WaitingTimeEstimationType.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WaitingTimeEstimationType) {
        writer.value(value.rawValue)
    }
}
