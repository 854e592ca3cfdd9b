/*
 * Converts the quick reply menu fragment between JSON and QuickReplyMenuAttachment. It reads
 * message and choices in any key order and writes them back in a fixed order.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object QuickReplyMenuAttachmentImpl_ResponseAdapter {

  object QuickReplyMenuAttachment : Adapter<com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment> {
    val RESPONSE_NAMES = listOf<String>(
      "message",
      "choices"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment {
      var message: String? = null
      var choices: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          // Choices arrive as a JSON array of strings; an empty array yields an empty list, not
          // null.
          1 -> choices = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required: a missing message or choices makes the !! throw
      // NullPointerException.
      return com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment(
        message = message!!,
        choices = choices!!
      )
    }

    /**
     * Writes message first and then choices as an array. Only names and values are written; the
     * caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("choices")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.choices)
    }
  }
}
