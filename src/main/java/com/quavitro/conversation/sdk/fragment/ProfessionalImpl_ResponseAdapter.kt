/*
 * Reads and writes the Professional fragment, whose only field is __typename.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfessionalImpl_ResponseAdapter {

  object Professional : Adapter<com.quavitro.conversation.sdk.fragment.Professional> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    /**
     * selectName passes over keys other than __typename; if __typename never appears, the !! below
     * throws NullPointerException instead of returning a model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.Professional {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.fragment.Professional(
        __typename = __typename!!
      )
    }

    /**
     * Writes the single key without braces, so the caller must open and close the enclosing
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.quavitro.conversation.sdk.fragment.Professional) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
