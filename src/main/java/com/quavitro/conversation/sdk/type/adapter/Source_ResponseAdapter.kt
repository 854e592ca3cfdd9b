/*
 * Converts Source to and from its JSON string. Reading picks the constant whose rawValue equals
 * the string, and writing emits that rawValue.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.Source

public object Source_ResponseAdapter : Adapter<Source> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Source {
        val rawValue = reader.nextString()!!
        // A string that no constant carries yields UNKNOWN__ instead of an error.
        return Source.values().find { it.rawValue == rawValue } ?: Source.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Source) {
        writer.value(value.rawValue)
    }
}
