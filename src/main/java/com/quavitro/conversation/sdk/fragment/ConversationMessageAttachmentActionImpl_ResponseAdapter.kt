/*
 * Turns an attachment action JSON object into ConversationMessageAttachmentAction and back.
 * Reading first scans the object only for __typename. Then, for each fragment whose type condition
 * matches that typename, it rewinds the reader and hands the whole object to that fragment's
 * adapter, so the reader must be able to rewind to the object start. Writing emits the typename
 * and then lets each non-null fragment adapter write its own fields into the same object.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConversationMessageAttachmentActionImpl_ResponseAdapter {
  object ConversationMessageAttachmentAction :
      Adapter<com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentAction> {
    /**
     * Only __typename is picked out here; every other field is left to the fragment adapters after
     * the rewind.
     */
    val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentAction {
      var __typename: String? = null
      // Any selectName result other than 0 ends the scan, so reading stops once no wanted name is
      // left.
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      val conditionalType = __typename
      // A response without __typename cannot be routed to any fragment, so it fails here with
      // IllegalStateException.
      if (conditionalType == null) {
        throw IllegalStateException("__typename was not found".toString())
      }

      var conversationMessageAttachmentLinkAction:
          ConversationMessageAttachmentLinkAction? = null
      // Matches when the typename names this type. For example, the typename
      // ConversationMessageAttachmentSelectAction leaves this view null and fills only the select
      // view below.
      if (possibleTypes("ConversationMessageAttachmentLinkAction").evaluate(customScalarAdapters.adapterContext.variables(), conditionalType, customScalarAdapters.adapterContext, null)) {
        // Go back to the start of the object so the fragment adapter reads it whole.
        reader.rewind()
        conversationMessageAttachmentLinkAction =
            ConversationMessageAttachmentLinkActionImpl_ResponseAdapter.ConversationMessageAttachmentLinkAction.fromJson(reader,
            customScalarAdapters)
      }
      var conversationMessageAttachmentSelectAction:
          ConversationMessageAttachmentSelectAction? = null
      if (possibleTypes("ConversationMessageAttachmentSelectAction").evaluate(customScalarAdapters.adapterContext.variables(), conditionalType, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        conversationMessageAttachmentSelectAction =
            ConversationMessageAttachmentSelectActionImpl_ResponseAdapter.ConversationMessageAttachmentSelectAction.fromJson(reader,
            customScalarAdapters)
      }
      // A typename that matches neither fragment yields an object with both views null, not an
      // error.
      return com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentAction(
          conditionalType,
          conversationMessageAttachmentLinkAction,
          conversationMessageAttachmentSelectAction
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentAction
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written flat into the current object, not nested, which mirrors how
      // fromJson reads them from that same object. This method neither opens nor closes the
      // object.
      value.conversationMessageAttachmentLinkAction?.let { conversationMessageAttachmentLinkAction ->
        ConversationMessageAttachmentLinkActionImpl_ResponseAdapter.ConversationMessageAttachmentLinkAction.toJson(writer,
            customScalarAdapters, conversationMessageAttachmentLinkAction)
      }
      value.conversationMessageAttachmentSelectAction?.let { conversationMessageAttachmentSelectAction ->
        ConversationMessageAttachmentSelectActionImpl_ResponseAdapter.ConversationMessageAttachmentSelectAction.toJson(writer,
            customScalarAdapters, conversationMessageAttachmentSelectAction)
      }
    }
  }
}
