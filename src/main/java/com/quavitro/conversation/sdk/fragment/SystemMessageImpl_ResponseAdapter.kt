/*
 * Reads and writes the SystemMessage fragment. The outer adapter maps systemMessageId and
 * createdAt through the custom scalar adapters and reads attachments as a list of objects, each
 * handled by the Attachment adapter. Attachment scans an element for __typename, rewinds, and
 * passes the same element to SystemConversationMessageAttachmentImpl_ResponseAdapter, which reads
 * it again. Both rewinds depend on obj(true) buffering each list element.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.type.DateTime
import java.util.Date
import java.util.UUID

// region: SystemMessage
internal object SystemMessageImpl_ResponseAdapter {
   object SystemMessage: Adapter<com.quavitro.conversation.sdk.fragment.SystemMessage> {
       /**
        * selectName maps each field name to its index in this list, so the list's order fixes what
        * 0, 1 and 2 mean in fromJson, whatever order the fields arrive in.
        */
       val fieldNames: List<String> = listOf("systemMessageId","createdAt","attachments")

      @Suppress("NAME_SHADOWING")
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.quavitro.conversation.sdk.fragment.SystemMessage {
         var systemMessageId: UUID? = null
         var createdAt: Date? = null
         var attachments: List<com.quavitro.conversation.sdk.fragment.SystemMessage.Attachment>? = null

         while(true) {
            when (reader.selectName(fieldNames)) {
                  // UUID and DateTime values are not parsed here; they go through whatever
                  // adapters customScalarAdapters holds for those types, and toJson uses the same
                  // lookup.
                  0 -> systemMessageId = customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
                  1 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
                  // obj(true) buffers each element before Attachment.fromJson sees it, which lets
                  // that adapter and the fragment adapter call rewind; an empty JSON array gives
                  // an empty list.
                  2 -> attachments = SystemMessageImpl_ResponseAdapter.Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
                  else -> break
               }
         }

         // A field missing from the object leaves its variable null and the !! throws
         // NullPointerException, so all three fields are required.
         return com.quavitro.conversation.sdk.fragment.SystemMessage(
             systemMessageId = systemMessageId!!,
             createdAt = createdAt!!,
             attachments = attachments!!
         )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.SystemMessage) {
         writer.name("systemMessageId")
         customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.systemMessageId)
         writer.name("createdAt")
         customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.createdAt)
         writer.name("attachments")
         SystemMessageImpl_ResponseAdapter.Attachment.obj(true).list().toJson(writer, customScalarAdapters, value.attachments)
      }
    }

   object Attachment: Adapter<com.quavitro.conversation.sdk.fragment.SystemMessage.Attachment> {
       val typenameFields: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.quavitro.conversation.sdk.fragment.SystemMessage.Attachment {
         var typename: String? = null

         while(true) {
            when (reader.selectName(typenameFields)) {
               0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }

         // The fragment is read again from the start of the object
         reader.rewind()
         // This call runs before the constructor's typename!!, so an object with no __typename
         // fails first inside the fragment adapter with IllegalStateException.
         val systemConversationMessageAttachment = SystemConversationMessageAttachmentImpl_ResponseAdapter.SystemConversationMessageAttachment.fromJson(reader, customScalarAdapters)

         return com.quavitro.conversation.sdk.fragment.SystemMessage.Attachment(
             __typename = typename!!,
             systemConversationMessageAttachment = systemConversationMessageAttachment
         )
      }

      /**
       * The fragment adapter writes its fields into this same object right after __typename, not
       * into a nested object.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.SystemMessage.Attachment) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         SystemConversationMessageAttachmentImpl_ResponseAdapter.SystemConversationMessageAttachment.toJson(writer, customScalarAdapters, value.systemConversationMessageAttachment)
      }
    }
}
// endregion
