/*
 * Converts ApplicationMode to and from its JSON string form. fromJson reads a string and returns
 * the first constant whose rawValue matches it, and toJson writes that rawValue back. A single
 * shared adapter sits in the companion.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.ApplicationMode

/**
 * @see [com.quavitro.conversation.sdk.type.ApplicationMode]
 */
class ApplicationMode_ResponseAdapter : Adapter<ApplicationMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ApplicationMode {
    // The !! throws if the reader yields null, so a JSON null fails here and does not become
    // UNKNOWN__.
    val rawValue = reader.nextString()!!
    // A string matching no rawValue, such as one this enum lacks, decodes to UNKNOWN__ and does
    // not throw.
    return ApplicationMode.values().find { it.rawValue == rawValue } ?:
        ApplicationMode.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApplicationMode,
  ) {
    writer.value(value.rawValue)
  }

  companion object {
    val instance: Adapter<ApplicationMode> = ApplicationMode_ResponseAdapter()
  }
}
