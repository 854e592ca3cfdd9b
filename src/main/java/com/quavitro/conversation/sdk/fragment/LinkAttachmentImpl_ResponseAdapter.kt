/*
 * Converts the LinkAttachment fragment to and from JSON. fromJson matches url and title by name in
 * any order and requires both. toJson writes url then title as pairs inside an object the caller
 * has opened.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAttachmentImpl_ResponseAdapter {

  object LinkAttachment : Adapter<com.quavitro.conversation.sdk.fragment.LinkAttachment> {
    /**
     * Index 0 is url and 1 is title, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.LinkAttachment {
      var _value_url: Any? = null
      var _value_title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value_url = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value_title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key is absent, its variable stays null and the !! throws.
      return com.quavitro.conversation.sdk.fragment.LinkAttachment(
        url = _value_url!!,
        title = _value_title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.LinkAttachment,
    ) {
      writer.name("url")
      // url goes through AnyAdapter, so whatever JSON shape was read for it is written back in
      // that shape.
      AnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
