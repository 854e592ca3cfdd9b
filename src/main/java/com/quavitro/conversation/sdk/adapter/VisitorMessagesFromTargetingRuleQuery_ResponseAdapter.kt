/*
 * Converts the response of VisitorMessagesFromTargetingRuleQuery between JSON and its model, with
 * one nested adapter per level: Data holds conversationsVisitorMessages, which holds optional
 * messages and proactiveBotMessages. Each of those two reads its __typename, rewinds, and hands
 * the same object to the shared VisitorMessages fragment adapter. That is why they are wrapped
 * with obj(true), which buffers the object and allows the rewind. On writing, each level writes
 * its field names in the order of RESPONSE_NAMES, and the fragment's fields are flattened into the
 * same object.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery
import com.quavitro.conversation.sdk.fragment.VisitorMessagesImpl_ResponseAdapter

public object VisitorMessagesFromTargetingRuleQuery_ResponseAdapter {
  public object Data : Adapter<VisitorMessagesFromTargetingRuleQuery.Data> {
    /**
     * selectName returns the index of a matched key in this list, so 0 maps to
     * conversationsVisitorMessages.
     */
    public val RESPONSE_NAMES: List<String> = listOf("conversationsVisitorMessages")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VisitorMessagesFromTargetingRuleQuery.Data {
      var conversationsVisitorMessages: VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages? =
          null

      // Loops until selectName yields anything but a listed index. A key that never appears leaves
      // its variable null, and nullable() also yields null for an explicit JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the object in place without buffering, which suffices because
          // ConversationsVisitorMessages never rewinds.
          0 -> conversationsVisitorMessages =
              ConversationsVisitorMessages.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VisitorMessagesFromTargetingRuleQuery.Data(
        conversationsVisitorMessages = conversationsVisitorMessages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VisitorMessagesFromTargetingRuleQuery.Data,
    ) {
      writer.name("conversationsVisitorMessages")
      ConversationsVisitorMessages.obj(false).nullable().toJson(writer, customScalarAdapters, value.conversationsVisitorMessages)
    }
  }

  public object ConversationsVisitorMessages :
      Adapter<VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages> {
    public val RESPONSE_NAMES: List<String> = listOf("messages", "proactiveBotMessages")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages {
      var messages: VisitorMessagesFromTargetingRuleQuery.Messages? = null
      var proactiveBotMessages: VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object first, because Messages.fromJson rewinds the reader
          // to read the fragment fields a second time.
          0 -> messages =
              Messages.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Buffered for the same reason: ProactiveBotMessages.fromJson also rewinds.
          1 -> proactiveBotMessages =
              ProactiveBotMessages.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either field may be null, when its key is missing or its JSON value is null.
      return VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages(
        messages = messages,
        proactiveBotMessages = proactiveBotMessages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages,
    ) {
      writer.name("messages")
      Messages.obj(true).nullable().toJson(writer, customScalarAdapters, value.messages)
      writer.name("proactiveBotMessages")
      ProactiveBotMessages.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.proactiveBotMessages)
    }
  }

  public object Messages : Adapter<VisitorMessagesFromTargetingRuleQuery.Messages> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VisitorMessagesFromTargetingRuleQuery.Messages {
      var __typename: String? = null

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

      // __typename!! throws a NullPointerException if the object had no __typename key, so such a
      // response fails here even after the fragment has been read.
      return VisitorMessagesFromTargetingRuleQuery.Messages(
        __typename = __typename!!,
        visitorMessages = visitorMessages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VisitorMessagesFromTargetingRuleQuery.Messages,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call: the fragment writes its own keys into the same object
      // next to __typename, mirroring how fromJson read both from one object.
      VisitorMessagesImpl_ResponseAdapter.VisitorMessages.toJson(writer, customScalarAdapters,
          value.visitorMessages)
    }
  }

  public object ProactiveBotMessages :
      Adapter<VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages {
      var __typename: String? = null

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

      // Same rule as Messages: a missing __typename makes the !! throw.
      return VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages(
        __typename = __typename!!,
        visitorMessages = visitorMessages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's keys go into this same object rather than under a nested name.
      VisitorMessagesImpl_ResponseAdapter.VisitorMessages.toJson(writer, customScalarAdapters,
          value.visitorMessages)
    }
  }
}
