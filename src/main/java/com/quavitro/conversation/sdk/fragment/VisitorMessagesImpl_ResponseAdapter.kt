/*
 * Reads and writes the VisitorMessages fragment as JSON through four nested adapters.
 * VisitorMessages passes the edges array to Edge and the pageInfo object to PageInfo, and Edge
 * passes each node to Node. Node reads its own __typename, rewinds the reader, and hands the same
 * object to the ConversationMessage adapter, so that fragment's fields sit beside __typename
 * rather than under a key. For the rewind to work, Edge reads nodes through obj(true). toJson
 * follows the same nesting and field order as fromJson.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Type `VisitorMessages`
object VisitorMessagesImpl_ResponseAdapter {
  // type `{ __typename: String! edges: [Edge] pageInfo: PageInfo! }`
  object VisitorMessages: Adapter<com.quavitro.conversation.sdk.fragment.VisitorMessages> {
    /**
     * Branch indexes in fromJson follow this order: 0 is __typename, 1 is edges, 2 is pageInfo.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.VisitorMessages {
      var _typename: String? = null
      var _edges: List<com.quavitro.conversation.sdk.fragment.VisitorMessages.Edge?>? = null
      var _pageInfo: com.quavitro.conversation.sdk.fragment.VisitorMessages.PageInfo? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out: each element is an Edge object, an element may
          // be null, the elements form a list, and the list itself may be null. For example,
          // "edges": null gives null, and [null, {...}] gives a two-item list whose first item is
          // null.
          1 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // edges is passed through as read, so a missing key and an explicit null both give null.
      // __typename and pageInfo are required, and the !! throws if either is missing.
      return com.quavitro.conversation.sdk.fragment.VisitorMessages(
        __typename = _typename!!,
        edges = _edges,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.VisitorMessages
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("edges")
        // Uses the same wrapper chain as the read, so a null list is written as JSON null and null
        // elements stay null inside the array.
        Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)

        writer.name("pageInfo")
        PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  // type `{ cursor: String! node: Node! }`
  object Edge: Adapter<com.quavitro.conversation.sdk.fragment.VisitorMessages.Edge> {
    /**
     * Positions give the branch indexes below: 0 is cursor, 1 is node.
     */
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.VisitorMessages.Edge {
      var _cursor: String? = null
      var _node: com.quavitro.conversation.sdk.fragment.VisitorMessages.Node? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Passing true buffers the node object, which Node.fromJson needs because it rewinds the
          // reader to read that object a second time.
          1 -> _node = Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both cursor and node are required; a missing one throws at its !!.
      return com.quavitro.conversation.sdk.fragment.VisitorMessages.Edge(
        cursor = _cursor!!,
        node = _node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.VisitorMessages.Edge
    ) {
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

        writer.name("node")
        Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  // type `{ __typename: String! ...ConversationMessage }`
  object Node: Adapter<com.quavitro.conversation.sdk.fragment.VisitorMessages.Node> {
    /**
     * Lists only __typename because the rest of the node is read by the ConversationMessage
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.VisitorMessages.Node {
      // The first pass keeps only __typename; the ConversationMessage fields are left for the
      // second pass.
      var _typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment is read from the same object, so start over from its beginning
      reader.rewind()
      // The ConversationMessage adapter now reads the whole node object from its start and builds
      // the embedded fragment from it.
      val conversationMessage = ConversationMessageImpl_ResponseAdapter.ConversationMessage.fromJson(reader,
          customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.VisitorMessages.Node(
        __typename = _typename!!,
        conversationMessage = conversationMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.VisitorMessages.Node
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written flat into the node object, matching how fromJson read
        // them from that same object.
        val conversationMessage = value.conversationMessage
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, conversationMessage.__typename)
        // participantConversationMessage and systemMessage are each written only when non-null, so
        // a message with neither adds nothing beyond __typename to the node.
        val participantConversationMessage = conversationMessage.participantConversationMessage
        if (participantConversationMessage != null) {
          ParticipantConversationMessageImpl_ResponseAdapter.ParticipantConversationMessage.toJson(writer,
              customScalarAdapters, participantConversationMessage)
        }
        val systemMessage = conversationMessage.systemMessage
        if (systemMessage != null) {
          SystemMessageImpl_ResponseAdapter.SystemMessage.toJson(writer, customScalarAdapters, systemMessage)
        }
    }
  }

  // type `{ hasPreviousPage: Boolean! hasNextPage: Boolean! startCursor: String endCursor: String }`
  object PageInfo: Adapter<com.quavitro.conversation.sdk.fragment.VisitorMessages.PageInfo> {
    /**
     * Positions give the branch indexes: 0 hasPreviousPage, 1 hasNextPage, 2 startCursor, 3
     * endCursor.
     */
    val RESPONSE_NAMES: List<String> = listOf("hasPreviousPage", "hasNextPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.VisitorMessages.PageInfo {
      var _hasPreviousPage: Boolean? = null
      var _hasNextPage: Boolean? = null
      var _startCursor: String? = null
      var _endCursor: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The cursors are optional in the schema, so they are read with the nullable string
          // adapter.
          2 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only the two booleans are forced with !!; a missing or null cursor simply stays null.
      return com.quavitro.conversation.sdk.fragment.VisitorMessages.PageInfo(
        hasPreviousPage = _hasPreviousPage!!,
        hasNextPage = _hasNextPage!!,
        startCursor = _startCursor,
        endCursor = _endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.VisitorMessages.PageInfo
    ) {
        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name("startCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
