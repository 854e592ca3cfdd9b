/*
 * Converts the JSON response of CreateVideoConversationMutation to and from its Kotlin classes,
 * with one adapter object per nesting level. Data reads two independent top-level fields.
 * conversationCreate goes through ConversationCreate to Conversation, which reads a UUID id
 * through customScalarAdapters. visitorVideoToken goes through VisitorVideoToken, which reads a
 * plain string. toJson walks the same chain outward and writes keys in RESPONSE_NAMES order.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.CreateVideoConversationMutation
import java.util.UUID

class CreateVideoConversationMutation_ResponseAdapter {
  object Data : Adapter<CreateVideoConversationMutation.Data> {
    /**
     * The order of this list fixes the indices: 0 is conversationCreate and 1 is
     * visitorVideoToken.
     */
    val RESPONSE_NAMES: List<String> = listOf("conversationCreate", "visitorVideoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateVideoConversationMutation.Data {
      var conversationCreate: CreateVideoConversationMutation.ConversationCreate? = null
      var visitorVideoToken: CreateVideoConversationMutation.VisitorVideoToken? = null

      // The keys may arrive in any order. The loop ends on the first result that is neither 0 nor
      // 1, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the nested adapter read the inner braces, and nullable() maps a JSON
          // null to Kotlin null.
          0 -> conversationCreate = ConversationCreate.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> visitorVideoToken = VisitorVideoToken.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Each field stays null if it was absent or null, independently of the other. For example, a
      // response with only visitorVideoToken gives Data(null, token).
      return CreateVideoConversationMutation.Data(conversationCreate, visitorVideoToken)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateVideoConversationMutation.Data,
    ) {
      // Both keys are written unconditionally, with null values written as JSON null.
      writer.name("conversationCreate")
      ConversationCreate.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.conversationCreate)
      writer.name("visitorVideoToken")
      VisitorVideoToken.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.visitorVideoToken)
    }
  }

  object ConversationCreate : Adapter<CreateVideoConversationMutation.ConversationCreate> {
    val RESPONSE_NAMES: List<String> = listOf("conversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateVideoConversationMutation.ConversationCreate {
      var conversation: CreateVideoConversationMutation.Conversation? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> conversation = Conversation.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CreateVideoConversationMutation.ConversationCreate(conversation)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateVideoConversationMutation.ConversationCreate,
    ) {
      writer.name("conversation")
      Conversation.obj(false).nullable().toJson(writer, customScalarAdapters, value.conversation)
    }
  }

  object Conversation : Adapter<CreateVideoConversationMutation.Conversation> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateVideoConversationMutation.Conversation {
      var id: UUID? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The UUID scalar is decoded by the adapter that customScalarAdapters registers for the
          // UUID schema type.
          0 -> id = customScalarAdapters.responseAdapterFor<UUID>(
              com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // If no id key was read, !! throws NullPointerException and no Conversation is built.
      return CreateVideoConversationMutation.Conversation(id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateVideoConversationMutation.Conversation,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<UUID>(
          com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters,
          value.id)
    }
  }

  object VisitorVideoToken : Adapter<CreateVideoConversationMutation.VisitorVideoToken> {
    /**
     * The inner object repeats the outer field's name, so the JSON nests visitorVideoToken inside
     * visitorVideoToken.
     */
    val RESPONSE_NAMES: List<String> = listOf("visitorVideoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateVideoConversationMutation.VisitorVideoToken {
      var visitorVideoToken: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a plain JSON string value.
          0 -> visitorVideoToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The token is required. If the inner key is absent, !! throws NullPointerException.
      return CreateVideoConversationMutation.VisitorVideoToken(visitorVideoToken!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateVideoConversationMutation.VisitorVideoToken,
    ) {
      writer.name("visitorVideoToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.visitorVideoToken)
    }
  }
}
