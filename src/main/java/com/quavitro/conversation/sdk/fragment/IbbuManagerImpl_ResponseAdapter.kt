/*
 * Reads and writes the IbbuManager fragment, whose sole field is __typename. fromJson scans the
 * object for that one name, and toJson emits it as a single name/value pair into an object the
 * caller has already opened.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IbbuManagerImpl_ResponseAdapter {

  object IbbuManager : Adapter<com.quavitro.conversation.sdk.fragment.IbbuManager> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.IbbuManager {
      var _value___typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If __typename never appears, the value stays null and the !! throws NullPointerException.
      return com.quavitro.conversation.sdk.fragment.IbbuManager(
        __typename = _value___typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.IbbuManager,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
