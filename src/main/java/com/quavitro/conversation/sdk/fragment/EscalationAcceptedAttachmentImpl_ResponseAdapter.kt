/*
 * Converts the escalation-accepted fragment between JSON and its data class. fromJson collects
 * fields in whatever order they arrive, matching each key by its index in RESPONSE_NAMES, and
 * builds the object once the loop ends. toJson writes the same two keys in a fixed order.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.EscalationType
import com.quavitro.conversation.sdk.type.adapter.EscalationType_ResponseAdapter
import java.util.UUID

class EscalationAcceptedAttachmentImpl_ResponseAdapter {
  object EscalationAcceptedAttachment :
      Adapter<com.quavitro.conversation.sdk.fragment.EscalationAcceptedAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.EscalationAcceptedAttachment {
      var correlationId: UUID? = null
      var type: EscalationType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The UUID custom scalar is decoded by the adapter registered in customScalarAdapters
          // for the UUID scalar type, not by a built-in adapter.
          0 -> correlationId = customScalarAdapters.responseAdapterFor<UUID>(
              com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          1 -> type = EscalationType_ResponseAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key was absent, its !! throws NullPointerException instead of returning a
      // partial object.
      return com.quavitro.conversation.sdk.fragment.EscalationAcceptedAttachment(
        correlationId = correlationId!!,
        type = type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.EscalationAcceptedAttachment
    ) {
      writer.name("correlationId")
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type)
          .toJson(writer, customScalarAdapters, value.correlationId)

      writer.name("type")
      // The enum is written as its rawValue string.
      writer.value(value.type.rawValue)
    }

    /**
     * Index 0 is correlationId and 1 is type, matching the when branches above.
     */
    val RESPONSE_NAMES = listOf("correlationId", "type")
  }
}
