/*
 * Converts the escalation-invitation-sent fragment between JSON and its data class. fromJson reads
 * correlationId and type in any order, and toJson writes them in a fixed order. The UUID goes
 * through whichever adapter customScalarAdapters registers for the UUID scalar type.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.EscalationType
import com.quavitro.conversation.sdk.type.adapter.EscalationType_ResponseAdapter
import java.util.UUID

class EscalationInvitationSentAttachmentImpl_ResponseAdapter {
  object EscalationInvitationSentAttachment :
      Adapter<com.quavitro.conversation.sdk.fragment.EscalationInvitationSentAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.EscalationInvitationSentAttachment {
      var correlationId: UUID? = null
      var type: EscalationType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The custom scalar adapter looked up here handles both directions, and toJson asks for
          // the same one.
          0 -> correlationId = customScalarAdapters.responseAdapterFor<UUID>(
              com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          1 -> type = EscalationType_ResponseAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing correlationId or type makes its !! throw NullPointerException.
      return com.quavitro.conversation.sdk.fragment.EscalationInvitationSentAttachment(
        correlationId = correlationId!!,
        type = type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.EscalationInvitationSentAttachment
    ) {
      writer.name("correlationId")
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type)
          .toJson(writer, customScalarAdapters, value.correlationId)

      writer.name("type")
      // Writes the enum's rawValue string directly, without going through
      // EscalationType_ResponseAdapter.
      writer.value(value.type.rawValue)
    }

    /**
     * The order of names fixes the indices the when branches above rely on.
     */
    val RESPONSE_NAMES = listOf("correlationId", "type")
  }
}
