/*
 * Converts the VideoAttachment fragment between JSON and its data class. fromJson reads url
 * through the adapter registered in customScalarAdapters for the URL scalar, reads description as
 * a plain string, and accepts the two fields in any order. toJson writes url first and then
 * description, using the same adapters, so one registered URL adapter handles both directions.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.URL

// Type `VideoAttachment`
object VideoAttachmentImpl_ResponseAdapter {
  // type `{ url: URL! description: String! }`
  object VideoAttachment: Adapter<com.quavitro.conversation.sdk.fragment.VideoAttachment> {
    /**
     * Each name's position in this list is the index selectName returns and the when branches
     * match, so reordering it means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.VideoAttachment {
      var _url: String? = null
      var _description: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader, customScalarAdapters)
          1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A field missing from the object leaves its local null, and the !! then throws instead of
      // building a partial attachment.
      return com.quavitro.conversation.sdk.fragment.VideoAttachment(
        url = _url!!,
        description = _description!!
      )
    }

    /**
     * Writes only the name/value pairs; opening and closing the enclosing object is left to the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.VideoAttachment
    ) {
        writer.name("url")
        customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters, value.url)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
