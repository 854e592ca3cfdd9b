/*
 * Passes a URL scalar through as a plain string in both directions without validating it; a null
 * JSON string reads as an empty string instead of failing.
 */
package com.quavitro.conversation.sdk.feature.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal class ApolloURLAdapter : Adapter<String> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
        return reader.nextString() ?: ""
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: String
    ) {
        writer.value(value)
    }
}
