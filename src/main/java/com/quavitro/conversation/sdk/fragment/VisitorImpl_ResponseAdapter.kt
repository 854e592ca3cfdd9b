/*
 * Converts the Visitor fragment, which carries only __typename, between JSON and its data class.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Type `Visitor`
object VisitorImpl_ResponseAdapter {
  // type `{ __typename: String! }`
  object Visitor: Adapter<com.quavitro.conversation.sdk.fragment.Visitor> {
    /**
     * With a single entry, selectName can only return 0 for a match; any other result ends the
     * read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.Visitor {
      var _typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If __typename never arrived, _typename is still null here and the !! throws.
      return com.quavitro.conversation.sdk.fragment.Visitor(
        __typename = _typename!!
      )
    }

    /**
     * Emits just the __typename pair inside an object the caller has already opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.Visitor
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
