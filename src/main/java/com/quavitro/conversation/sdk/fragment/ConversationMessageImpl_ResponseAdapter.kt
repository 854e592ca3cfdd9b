/*
 * Converts a conversation message JSON object to and from ConversationMessage by dispatching on
 * __typename. fromJson first reads only the typename. Then, for the participant and system
 * fragments in turn, it checks the type condition, rewinds to the object start and lets the
 * matching fragment adapter parse the whole object. toJson writes the typename and then each
 * present fragment's fields into the same object, so the output stays one flat object.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConversationMessageImpl_ResponseAdapter {
  object ConversationMessage : Adapter<com.quavitro.conversation.sdk.fragment.ConversationMessage> {
    /**
     * Only __typename is read in the first pass; all other fields are parsed by the fragment
     * adapters.
     */
    val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.ConversationMessage {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      val conditionalType = __typename
      // Without __typename no fragment can be chosen, so parsing stops with IllegalStateException.
      if (conditionalType == null) {
        throw IllegalStateException("__typename was not found".toString())
      }

      var participantConversationMessage: ParticipantConversationMessage? = null
      // For example, the typename ParticipantConversationMessage fills this view and leaves
      // systemMessage null, and the typename SystemMessage does the reverse.
      if (possibleTypes("ParticipantConversationMessage").evaluate(customScalarAdapters.adapterContext.variables(), conditionalType, customScalarAdapters.adapterContext, null)) {
        // Go back to the start of the object so the fragment adapter reads it whole.
        reader.rewind()
        participantConversationMessage =
            ParticipantConversationMessageImpl_ResponseAdapter.ParticipantConversationMessage.fromJson(reader,
            customScalarAdapters)
      }
      var systemMessage: SystemMessage? = null
      // The reader is rewound again here because the typename scan, or the participant adapter,
      // has already moved it.
      if (possibleTypes("SystemMessage").evaluate(customScalarAdapters.adapterContext.variables(), conditionalType, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        systemMessage =
            SystemMessageImpl_ResponseAdapter.SystemMessage.fromJson(reader, customScalarAdapters)
      }
      // A typename that matches neither fragment gives a message with only __typename set.
      return com.quavitro.conversation.sdk.fragment.ConversationMessage(
          conditionalType,
          participantConversationMessage,
          systemMessage
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.ConversationMessage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Participant and system fields are written after __typename, in the same order that
      // fromJson checks them.
      value.participantConversationMessage?.let { participantConversationMessage ->
        ParticipantConversationMessageImpl_ResponseAdapter.ParticipantConversationMessage.toJson(writer,
            customScalarAdapters, participantConversationMessage)
      }
      value.systemMessage?.let { systemMessage ->
        SystemMessageImpl_ResponseAdapter.SystemMessage.toJson(writer, customScalarAdapters,
            systemMessage)
      }
    }
  }
}
