/*
 * Converts a GraphQL date scalar between JSON strings and java.util.Date, reading either of two
 * UTC ISO-8601 shapes and always writing the one with milliseconds. Parsing tries the millisecond
 * pattern first and falls back to the pattern without them.
 */
package com.quavitro.conversation.sdk.feature.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class ApolloDateAdapter : Adapter<Date> {

    /**
     * Both formatters pin UTC and a root locale, so the literal Z matches UTC and the output
     * digits do not depend on device settings.
     */
    val dateFormatWithMs = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        Locale.ROOT
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val dateFormatWithoutMs = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.ROOT
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        var date: Date? = null
        // A null string, or text that matches neither pattern, yields the current time instead of
        // an exception, so a missing or malformed value reads as the moment of parsing.
        reader.nextString()?.let {
            date = try {
                dateFormatWithMs.parse(it) ?: Date()
            } catch (e: ParseException) {
                try {
                    dateFormatWithoutMs.parse(it)
                } catch (e: ParseException) {
                    Date()
                }
            }
        } ?: run {
            date = null
        }
        return date ?: Date()
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Date
    ) {
        writer.value(dateFormatWithMs.format(value))
    }

}
