/*
 * Parses and writes the response of OngoingConversationQuery as a three-level chain: Data, then
 * ConversationsVisitorMessages, then OngoingConversation. Each level matches its fields by name
 * with selectName and passes the nested object down through obj().nullable(). A JSON null at
 * either upper level therefore ends the chain with a null property instead of an error. Only the
 * innermost OngoingConversation requires its fields, so __typename, id and channel must all be
 * present or construction fails. toJson walks the same chain, writing each name before its value.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.OngoingConversationQuery
import java.util.UUID

object OngoingConversationQuery_ResponseAdapter {
  object Data : Adapter<OngoingConversationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("conversationsVisitorMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OngoingConversationQuery.Data {
      var conversationsVisitorMessages: OngoingConversationQuery.ConversationsVisitorMessages? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A response of {"conversationsVisitorMessages": null} gives
          // Data(conversationsVisitorMessages = null) without reading any deeper.
          0 -> conversationsVisitorMessages = ConversationsVisitorMessages.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OngoingConversationQuery.Data(
        conversationsVisitorMessages = conversationsVisitorMessages
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: OngoingConversationQuery.Data) {
      writer.name("conversationsVisitorMessages")
      ConversationsVisitorMessages.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.conversationsVisitorMessages)
    }
  }

  object ConversationsVisitorMessages : Adapter<OngoingConversationQuery.ConversationsVisitorMessages> {
    val RESPONSE_NAMES: List<String> = listOf("ongoingConversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OngoingConversationQuery.ConversationsVisitorMessages {
      var ongoingConversation: OngoingConversationQuery.OngoingConversation? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null ongoingConversation is kept as null. An object is passed to
          // OngoingConversation, with its braces handled by obj.
          0 -> ongoingConversation = OngoingConversation.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OngoingConversationQuery.ConversationsVisitorMessages(
        ongoingConversation = ongoingConversation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: OngoingConversationQuery.ConversationsVisitorMessages) {
      writer.name("ongoingConversation")
      OngoingConversation.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.ongoingConversation)
    }
  }

  object OngoingConversation : Adapter<OngoingConversationQuery.OngoingConversation> {
    /**
     * __typename is matched like any other field at index 0, so its position in the JSON does not
     * matter. The indices 0, 1 and 2 must stay aligned with the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OngoingConversationQuery.OngoingConversation {
      var __typename: String? = null
      var id: UUID? = null
      var channel: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // id is the UUID custom scalar, looked up by
          // com.quavitro.conversation.sdk.type.UUID.type, not read as a plain string.
          1 -> id = customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          2 -> channel = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"__typename": "X", "channel": "c"} with id missing, id stays null and id!! throws
      // NullPointerException. A repeated key just overwrites the value read before it.
      return OngoingConversationQuery.OngoingConversation(
        __typename = __typename!!,
        id = id!!,
        channel = channel!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: OngoingConversationQuery.OngoingConversation) {
      // Fields are written in the fixed order __typename, id, channel, regardless of the order
      // they were read in.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      // Uses the same custom scalar lookup as fromJson, so reading and writing go through the
      // adapter registered for the same type.
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("channel")
      StringAdapter.toJson(writer, customScalarAdapters, value.channel)
    }
  }
}
