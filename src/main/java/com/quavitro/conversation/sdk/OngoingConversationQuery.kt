/*
 * Describes a variable-free GraphQL query that fetches the visitor's ongoing conversation, nested
 * under conversationsVisitorMessages, and returns its type name, id and channel. Apollo builds the
 * request from name and document and parses the reply into Data with the adapter, while rootField
 * supplies the compiled selection tree. Both wrapper levels are nullable, so a caller reads
 * data.conversationsVisitorMessages?.ongoingConversation and must handle null at either step.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.OngoingConversationQuery_ResponseAdapter
import java.util.UUID

class OngoingConversationQuery : Query<OngoingConversationQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.OngoingConversationQuerySelections.__root)
  .build()

  override fun id(): String = "5920bcce9230284c73ae219f5b77b9fea809fed1d7bf8b7b7d579bddb2326fcd"

  override fun name(): String = "ongoingConversation"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = OngoingConversationQuery_ResponseAdapter.Data.obj()

  // The query takes no variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  // All instances are equal since the query has no variables
  override fun equals(other: Any?): Boolean =
    other != null && other::class == OngoingConversationQuery::class

  override fun hashCode(): Int = OngoingConversationQuery::class.hashCode()

  data class Data(
    val conversationsVisitorMessages: OngoingConversationQuery.ConversationsVisitorMessages?
  ) : Query.Data

  data class ConversationsVisitorMessages(
    val ongoingConversation: OngoingConversationQuery.OngoingConversation?
  )

  /**
   * __typename is requested explicitly in the document and holds the server's concrete type name;
   * id is a java.util.UUID, so the response adapter must deliver it as one rather than as a plain
   * string.
   */
  data class OngoingConversation(
    val __typename: String,
    val id: UUID,
    val channel: String
  )

  companion object {
    val OPERATION_DOCUMENT: String =
        "query ongoingConversation { conversationsVisitorMessages { ongoingConversation { __typename id channel } } }"
  }
}
