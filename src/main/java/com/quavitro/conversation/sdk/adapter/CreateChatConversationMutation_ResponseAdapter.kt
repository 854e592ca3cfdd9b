/*
 * Converts the JSON response of CreateChatConversationMutation to and from its Kotlin classes,
 * with one adapter object per nesting level. Data hands conversationCreate to ConversationCreate,
 * which hands conversation to Conversation, which reads the UUID id through the adapter registered
 * in customScalarAdapters. toJson follows the same chain. Each object holds only a constant
 * RESPONSE_NAMES list.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.CreateChatConversationMutation
import java.util.UUID

class CreateChatConversationMutation_ResponseAdapter {
  object Data : Adapter<CreateChatConversationMutation.Data> {
    /**
     * The position of each key sets the index that selectName returns, so 0 means
     * conversationCreate.
     */
    val RESPONSE_NAMES: List<String> = listOf("conversationCreate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateChatConversationMutation.Data {
      var conversationCreate: CreateChatConversationMutation.ConversationCreate? = null

      // Any result from selectName other than 0 ends reading this object. A repeated key is read
      // again and overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) lets the nested adapter read the inner object's braces, and nullable() maps
          // a JSON null to Kotlin null. A null or absent conversationCreate yields Data(null).
          0 -> conversationCreate = ConversationCreate.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CreateChatConversationMutation.Data(conversationCreate)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateChatConversationMutation.Data,
    ) {
      // The key is written even when the value is null, so the output never leaves the field out.
      writer.name("conversationCreate")
      ConversationCreate.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.conversationCreate)
    }
  }

  object ConversationCreate : Adapter<CreateChatConversationMutation.ConversationCreate> {
    val RESPONSE_NAMES: List<String> = listOf("conversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateChatConversationMutation.ConversationCreate {
      var conversation: CreateChatConversationMutation.Conversation? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> conversation = Conversation.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CreateChatConversationMutation.ConversationCreate(conversation)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateChatConversationMutation.ConversationCreate,
    ) {
      writer.name("conversation")
      Conversation.obj(false).nullable().toJson(writer, customScalarAdapters, value.conversation)
    }
  }

  object Conversation : Adapter<CreateChatConversationMutation.Conversation> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateChatConversationMutation.Conversation {
      var id: UUID? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The UUID scalar is decoded by whatever adapter customScalarAdapters registers for the
          // UUID schema type.
          0 -> id = customScalarAdapters.responseAdapterFor<UUID>(
              com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // id is required. If no id key was read, id is still null and !! throws
      // NullPointerException.
      return CreateChatConversationMutation.Conversation(id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateChatConversationMutation.Conversation,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<UUID>(
          com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters,
          value.id)
    }
  }
}
