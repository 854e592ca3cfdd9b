/*
 * Reads and writes an image link object with two required fields. fromJson collects url and
 * description in any order, taking url through whatever adapter customScalarAdapters has for the
 * URL scalar, and then builds the data class. toJson writes url and then description through the
 * same adapters, so both directions treat each field alike.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.URL

object ConversationMessageAttachmentImageLinkImpl_ResponseAdapter {
  object ConversationMessageAttachmentImageLink :
      Adapter<com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentImageLink>
      {
    val responseNames: List<String> = listOf(
      "url",
      "description"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentImageLink {
      var url: String? = null
      var description: String? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          // The URL scalar goes through the registered custom adapter, not StringAdapter, and its
          // result is taken as a String.
          0 -> url = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader,
              customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If either field never appeared, !! throws NullPointerException instead of building a
      // partial object.
      return com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentImageLink(
          url!!,
          description!!
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentImageLink
    ) {
      writer.name("url")
      customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer,
          customScalarAdapters, value.url)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
