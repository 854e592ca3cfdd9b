/*
 * Converts the Bot fragment between JSON and its data class through Apollo's adapter interface.
 * fromJson reads fields by name until the reader reports none left from its list, and toJson
 * writes the same field back.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BotImpl_ResponseAdapter {
  object Bot : Adapter<com.quavitro.conversation.sdk.fragment.Bot> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.Bot {
      var __typename: String? = null
      while (true) {
        // Index 0 matches "__typename", and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without "__typename" throws here at the !! check.
      return com.quavitro.conversation.sdk.fragment.Bot(
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.Bot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
