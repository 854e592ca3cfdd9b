/*
 * Parses and writes the FileBundleAttachment fragment. The outer adapter handles the attachments
 * array by wrapping Attachment in obj(true) and list(). For each element, Attachment reads
 * __typename, rewinds, and passes the same object to FileAttachmentImpl_ResponseAdapter. On
 * output, the fields of both adapters land in one flat object.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object FileBundleAttachmentImpl_ResponseAdapter {

  object FileBundleAttachment : Adapter<com.quavitro.conversation.sdk.fragment.FileBundleAttachment> {
    val RESPONSE_NAMES: List<String> = listOf("attachments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.FileBundleAttachment {
      var _value_attachments: List<com.quavitro.conversation.sdk.fragment.FileBundleAttachment.Attachment>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) sets the buffered flag, which holds each element in memory so that
          // Attachment can rewind over it. A missing attachments key leaves the list null, and the
          // !! below throws.
          0 -> _value_attachments = Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.fragment.FileBundleAttachment(
        attachments = _value_attachments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.FileBundleAttachment,
    ) {
      writer.name("attachments")
      Attachment.obj(true).list().toJson(writer, customScalarAdapters, value.attachments)
    }
  }

  object Attachment : Adapter<com.quavitro.conversation.sdk.fragment.FileBundleAttachment.Attachment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.FileBundleAttachment.Attachment {
      var _value___typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the object
      reader.rewind()
      // The loop above matches only __typename. This second pass matches fileName, mimeType and
      // url, and if any of them is missing, that adapter's !! throws.
      val _value_fileAttachment = FileAttachmentImpl_ResponseAdapter.FileAttachment.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.FileBundleAttachment.Attachment(
        __typename = _value___typename!!,
        fileAttachment = _value_fileAttachment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.FileBundleAttachment.Attachment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The file fields are written after __typename into the same object rather than under a
      // nested key, mirroring how fromJson reads both from one object, e.g. __typename, fileName,
      // mimeType, url.
      FileAttachmentImpl_ResponseAdapter.FileAttachment.toJson(writer, customScalarAdapters, value.fileAttachment)
    }
  }
}
