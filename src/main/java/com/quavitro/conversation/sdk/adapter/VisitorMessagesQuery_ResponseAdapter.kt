/*
 * Converts the response of VisitorMessagesQuery between JSON and its model through three nested
 * adapters: Data, ConversationsVisitorMessages and Messages. Messages reads its __typename,
 * rewinds, and reads the same object again through the shared VisitorMessages fragment adapter.
 * That is why its parent wraps it with obj(true). Writing mirrors reading, with the fragment's
 * keys flattened into the Messages object beside __typename.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.VisitorMessagesQuery
import com.quavitro.conversation.sdk.fragment.VisitorMessagesImpl_ResponseAdapter

public object VisitorMessagesQuery_ResponseAdapter {
  public object Data : Adapter<VisitorMessagesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("conversationsVisitorMessages")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VisitorMessagesQuery.Data {
      var conversationsVisitorMessages: VisitorMessagesQuery.ConversationsVisitorMessages? = null

      // Reads keys until selectName returns an index outside RESPONSE_NAMES. If
      // conversationsVisitorMessages never appears, or is JSON null, the result holds null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads in place, since ConversationsVisitorMessages reads each key once and
          // never rewinds.
          0 -> conversationsVisitorMessages =
              ConversationsVisitorMessages.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VisitorMessagesQuery.Data(
        conversationsVisitorMessages = conversationsVisitorMessages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VisitorMessagesQuery.Data,
    ) {
      writer.name("conversationsVisitorMessages")
      ConversationsVisitorMessages.obj(false).nullable().toJson(writer, customScalarAdapters, value.conversationsVisitorMessages)
    }
  }

  public object ConversationsVisitorMessages :
      Adapter<VisitorMessagesQuery.ConversationsVisitorMessages> {
    public val RESPONSE_NAMES: List<String> = listOf("messages")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VisitorMessagesQuery.ConversationsVisitorMessages {
      var messages: VisitorMessagesQuery.Messages? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the messages object so that Messages.fromJson can rewind over it for
          // the fragment pass.
          0 -> messages =
              Messages.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VisitorMessagesQuery.ConversationsVisitorMessages(
        messages = messages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VisitorMessagesQuery.ConversationsVisitorMessages,
    ) {
      writer.name("messages")
      Messages.obj(true).nullable().toJson(writer, customScalarAdapters, value.messages)
    }
  }

  public object Messages : Adapter<VisitorMessagesQuery.Messages> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VisitorMessagesQuery.Messages {
      var __typename: String? = null

      // Only __typename is picked out on this first pass; the loop ends once selectName returns
      // any index other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read from the same JSON object.
      reader.rewind()

      val visitorMessages =
          VisitorMessagesImpl_ResponseAdapter.VisitorMessages.fromJson(reader, customScalarAdapters)

      // A missing __typename makes the !! throw a NullPointerException, after the fragment has
      // already been read.
      return VisitorMessagesQuery.Messages(
        __typename = __typename!!,
        visitorMessages = visitorMessages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VisitorMessagesQuery.Messages,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's keys directly into this object, with no name of its own, so the JSON
      // stays flat as fromJson expects.
      VisitorMessagesImpl_ResponseAdapter.VisitorMessages.toJson(writer, customScalarAdapters,
          value.visitorMessages)
    }
  }
}
