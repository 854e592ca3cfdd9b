/*
 * Converts the JSON response of GetConversationQuery to and from its model. Data reads an optional
 * conversation, and Conversation reads optional messages. Messages reads __typename, then hands
 * the same object to the VisitorMessages fragment adapter. Messages is the only level wrapped with
 * obj(true), which buffers its object so the reader can be rewound and scanned twice. On writing,
 * the fragment's fields go after __typename inside the same JSON object.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.GetConversationQuery
import com.quavitro.conversation.sdk.fragment.VisitorMessagesImpl_ResponseAdapter

object GetConversationQuery_ResponseAdapter {
  object Conversation : Adapter<GetConversationQuery.Conversation> {
    val RESPONSE_NAMES: List<String> = listOf("messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Conversation {
      var messages: GetConversationQuery.Messages? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the messages object, and the rewind in Messages.fromJson relies on
          // that buffer to rescan fields the __typename loop has already passed. nullable() turns
          // a JSON null into a null messages.
          0 -> messages =
              GetConversationQuery_ResponseAdapter.Messages.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationQuery.Conversation(
        messages = messages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetConversationQuery.Conversation
    ) {
      writer.name("messages")
      GetConversationQuery_ResponseAdapter.Messages.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.messages)
    }
  }

  object Messages : Adapter<GetConversationQuery.Messages> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Messages {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is picked out here. Any other selectName result ends the loop, and the
          // remaining fields are left to the fragment adapter after the rewind.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read again from the start of the buffered object.
      reader.rewind()
      val visitorMessages =
          VisitorMessagesImpl_ResponseAdapter.VisitorMessages.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw, even if the fragment fields parsed.
      return GetConversationQuery.Messages(
        __typename = typename!!,
        visitorMessages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetConversationQuery.Messages
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the object already opened by obj(true), beside
      // __typename, not into a nested object.
      VisitorMessagesImpl_ResponseAdapter.VisitorMessages.toJson(writer, customScalarAdapters, value.visitorMessages)
    }
  }

  object Data : Adapter<GetConversationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("conversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConversationQuery.Data {
      var conversation: GetConversationQuery.Conversation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The conversation object is read once, straight through, so obj(false) needs no
          // buffering. nullable() lets a JSON null conversation become a null field.
          0 -> conversation =
              GetConversationQuery_ResponseAdapter.Conversation.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConversationQuery.Data(
        conversation = conversation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetConversationQuery.Data
    ) {
      writer.name("conversation")
      GetConversationQuery_ResponseAdapter.Conversation.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.conversation)
    }
  }
}
