/*
 * Maps the ImageAttachment fragment to and from JSON. Reading uses a field-matching loop over
 * fileName, mimeType and url; writing emits them in fixed order. The adapter object keeps nothing
 * between calls apart from its name list.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAttachmentImpl_ResponseAdapter {

  object ImageAttachment : Adapter<com.quavitro.conversation.sdk.fragment.ImageAttachment> {
    /**
     * Index i in this list selects branch i of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("fileName", "mimeType", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ImageAttachment {
      var _value_fileName: String? = null
      var _value_mimeType: String? = null
      var _value_url: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value_fileName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value_mimeType = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter accepts any JSON value, so url may come back as a string, number, map or
          // list.
          2 -> _value_url = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! turns a field absent from the object into a NullPointerException; a duplicate key
      // overwrites the earlier value.
      return com.quavitro.conversation.sdk.fragment.ImageAttachment(
        fileName = _value_fileName!!,
        mimeType = _value_mimeType!!,
        url = _value_url!!
      )
    }

    /**
     * Names are written in this fixed order whatever order they were read in, inside an object the
     * caller has opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.ImageAttachment,
    ) {
      writer.name("fileName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
      writer.name("mimeType")
      StringAdapter.toJson(writer, customScalarAdapters, value.mimeType)
      writer.name("url")
      AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
