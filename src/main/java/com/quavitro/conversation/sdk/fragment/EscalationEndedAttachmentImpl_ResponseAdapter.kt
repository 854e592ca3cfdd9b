/*
 * Converts the escalation-ended fragment between JSON and its data class. fromJson accepts the
 * three keys in any order. It decodes the UUID through the registered scalar adapter, the type
 * through the shared EscalationType adapter and the reason inline. toJson writes them back in a
 * fixed order, with both enums as raw strings.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.EscalationEndReason
import com.quavitro.conversation.sdk.type.EscalationType
import com.quavitro.conversation.sdk.type.adapter.EscalationType_ResponseAdapter
import java.util.UUID

class EscalationEndedAttachmentImpl_ResponseAdapter {
  object EscalationEndedAttachment :
      Adapter<com.quavitro.conversation.sdk.fragment.EscalationEndedAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.EscalationEndedAttachment {
      var correlationId: UUID? = null
      var type: EscalationType? = null
      var reason: EscalationEndReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> correlationId = customScalarAdapters.responseAdapterFor<UUID>(
              com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          1 -> type = EscalationType_ResponseAdapter.read(reader, customScalarAdapters)
          2 -> {
              // The !! rejects a null string before it is matched against the enum.
              val __escalationEndReason = reader.nextString()!!
              // A raw value that no constant matches, such as one the enum does not list, becomes
              // UNKNOWN__ instead of failing the parse.
              reason = EscalationEndReason.values().find { it.rawValue == __escalationEndReason } ?:
                  EscalationEndReason.UNKNOWN__
            }
          else -> break
        }
      }
      // Every field is required, so any key missing from the object makes its !! throw
      // NullPointerException.
      return com.quavitro.conversation.sdk.fragment.EscalationEndedAttachment(
        correlationId = correlationId!!,
        type = type!!,
        reason = reason!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.EscalationEndedAttachment
    ) {
      writer.name("correlationId")
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type)
          .toJson(writer, customScalarAdapters, value.correlationId)

      writer.name("type")
      writer.value(value.type.rawValue)

      writer.name("reason")
      writer.value(value.reason.rawValue)
    }

    /**
     * Indices 0, 1 and 2 must keep matching the when branches that fill correlationId, type and
     * reason.
     */
    val RESPONSE_NAMES = listOf("correlationId", "type", "reason")
  }
}
