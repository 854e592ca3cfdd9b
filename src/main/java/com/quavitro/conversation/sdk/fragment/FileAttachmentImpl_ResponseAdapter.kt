/*
 * Converts the FileAttachment fragment between JSON and its data class: fromJson picks up
 * fileName, mimeType and url in whatever order the object lists them, and toJson writes them back
 * as name/value pairs in a fixed order. The adapter object keeps no state besides its name list;
 * each parse lives in local variables.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FileAttachmentImpl_ResponseAdapter {

  object FileAttachment : Adapter<com.quavitro.conversation.sdk.fragment.FileAttachment> {
    /**
     * A name's position here selects the matching when branch in fromJson, so reordering or
     * inserting a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("fileName", "mimeType", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.FileAttachment {
      var _value_fileName: String? = null
      var _value_mimeType: String? = null
      var _value_url: Any? = null
      // A field that appears twice keeps its last value; any selectName result other than 0, 1 or
      // 2 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value_fileName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value_mimeType = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value_url = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field that never appeared leaves its variable null, so its !! throws
      // NullPointerException.
      return com.quavitro.conversation.sdk.fragment.FileAttachment(
        fileName = _value_fileName!!,
        mimeType = _value_mimeType!!,
        url = _value_url!!
      )
    }

    /**
     * No beginObject or endObject is written here, so the caller must already have opened the
     * enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.FileAttachment,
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
