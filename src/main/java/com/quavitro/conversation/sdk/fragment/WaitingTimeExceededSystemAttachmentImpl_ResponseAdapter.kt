/*
 * Converts the fragment data class to and from JSON for Apollo. fromJson reads the named fields in
 * any order into nullable locals and then builds the object, while toJson writes both fields back
 * under the same names.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.WaitingTimeReplyType
import com.quavitro.conversation.sdk.type.adapter.WaitingTimeReplyType_ResponseAdapter

object WaitingTimeExceededSystemAttachmentImpl_ResponseAdapter {
  object WaitingTimeExceededSystemAttachment :
      Adapter<com.quavitro.conversation.sdk.fragment.WaitingTimeExceededSystemAttachment> {
    /**
     * The order of this list matters: selectName returns an index into it, so 0 is message and 1
     * is until in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("message", "until")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.WaitingTimeExceededSystemAttachment {
      var message: String? = null
      var until: WaitingTimeReplyType? = null
      while (true) {
        // Any result other than 0 or 1 ends the loop. A name that repeats overwrites the earlier
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> until = WaitingTimeReplyType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either field never appeared, its local is still null and the !! throws a
      // NullPointerException.
      return com.quavitro.conversation.sdk.fragment.WaitingTimeExceededSystemAttachment(
        message = message!!,
        until = until!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.WaitingTimeExceededSystemAttachment
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("until")
      // until is written straight from its rawValue string, while fromJson reads it through
      // WaitingTimeReplyType_ResponseAdapter.
      writer.value(value.until.rawValue)
    }
  }
}
