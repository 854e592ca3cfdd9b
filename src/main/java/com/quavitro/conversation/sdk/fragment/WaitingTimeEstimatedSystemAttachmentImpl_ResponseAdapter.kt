/*
 * Converts the WaitingTimeEstimatedSystemAttachment fragment between JSON and its data class.
 * message goes through the string adapter and until through its enum adapter. estimation is
 * matched by hand against the rawValue of each WaitingTimeEstimationType constant. On write, both
 * enums are emitted as their rawValue strings.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.WaitingTimeEstimationType
import com.quavitro.conversation.sdk.type.WaitingTimeReplyType
import com.quavitro.conversation.sdk.type.adapter.WaitingTimeReplyType_ResponseAdapter

// Type `WaitingTimeEstimatedSystemAttachment`
object WaitingTimeEstimatedSystemAttachmentImpl_ResponseAdapter {
  // type `{ message: String! until: WaitingTimeReplyType! estimation: WaitingTimeEstimationType! }`
  object WaitingTimeEstimatedSystemAttachment:
      Adapter<com.quavitro.conversation.sdk.fragment.WaitingTimeEstimatedSystemAttachment> {
    /**
     * The order fixes the branch indexes: 0 is message, 1 is until, 2 is estimation.
     */
    val RESPONSE_NAMES: List<String> = listOf("message", "until", "estimation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.WaitingTimeEstimatedSystemAttachment {
      var _message: String? = null
      var _until: WaitingTimeReplyType? = null
      var _estimation: WaitingTimeEstimationType? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _until = WaitingTimeReplyType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> {
            // Reads estimation as a string; the !! throws if nextString yields null instead of
            // falling back to UNKNOWN__.
            val rawValue = reader.nextString()!!
            // Values this client does not know map to UNKNOWN__
            _estimation = WaitingTimeEstimationType.values().firstOrNull { it.rawValue == rawValue }
                ?: WaitingTimeEstimationType.UNKNOWN__
          }
          else -> break@loop
        }
      }
      // All three fields are required; any that never arrived throws at its !!.
      return com.quavitro.conversation.sdk.fragment.WaitingTimeEstimatedSystemAttachment(
        message = _message!!,
        until = _until!!,
        estimation = _estimation!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.WaitingTimeEstimatedSystemAttachment
    ) {
      // Writes only the name/value pairs, into an object the caller has already opened.
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("until")
      writer.value(value.until.rawValue)

      writer.name("estimation")
      // The string that was read is not kept, so an estimation that became UNKNOWN__ is written
      // back as UNKNOWN__'s rawValue, not as the original text.
      writer.value(value.estimation.rawValue)
    }
  }
}
