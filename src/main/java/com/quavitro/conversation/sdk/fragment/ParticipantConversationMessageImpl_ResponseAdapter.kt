/*
 * Converts JSON to and from the ParticipantConversationMessage fragment model and the author,
 * sentAs and attachment objects nested in it. The top-level adapter reads fields by position in
 * RESPONSE_NAMES into nullable locals, then builds the model once selectName returns a value
 * outside 0–5. Each nested adapter first reads only __typename, rewinds the reader, and then
 * passes the same object to another fragment's adapter. The nested adapters are wrapped with
 * obj(true), which buffers each object so that the rewind can work. Writing emits the fields in
 * the same order that reading expects.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.type.DateTime
import java.util.Date

/**
 * Groups one Adapter object per level of the fragment, so the nested objects and the message are
 * converted by matching readers and writers.
 */
object ParticipantConversationMessageImpl_ResponseAdapter {

  object ParticipantConversationMessage : Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage> {
    /**
     * The loop ends only through the else branch, which returns at once; messageId, createdAt and
     * attachments are asserted with !!, so a response missing any of them throws
     * NullPointerException, while text, author and sentAs may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage {
      // Every local starts as null, so a field that never appears in the JSON is still null when
      // the model is built.
      var _messageId: String? = null
      var _text: String? = null
      var _createdAt: Date? = null
      var _author: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Author? = null
      var _sentAs: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.SentAs? = null
      var _attachments: List<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Attachment>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _messageId = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
          // createdAt is decoded by whatever adapter is registered in customScalarAdapters for
          // DateTime.type, and that adapter must produce a java.util.Date.
          2 -> _createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          // Author and sentAs are wrapped in nullable(), so a JSON null becomes a null field
          // rather than a parse of an empty object.
          3 -> _author = Author.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _sentAs = SentAs.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // attachments is read as a list without nullable(), unlike author and sentAs, and every
          // element is parsed by the buffered Attachment adapter.
          5 -> _attachments = Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
          else ->      return com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage(
        messageId = _messageId!!,
        text = _text,
        createdAt = _createdAt!!,
        author = _author,
        sentAs = _sentAs,
        attachments = _attachments!!
      )
        }
      }
    }

    /**
     * Writes only name and value pairs, with no beginObject or endObject, so the enclosing object
     * must already be open when this is called.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage) {
      writer.name("messageId")
      StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("createdAt")
      // Uses the same DateTime scalar lookup as fromJson, so reading and writing stay symmetric as
      // long as the registered adapter round-trips.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("author")
      Author.obj(true).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("sentAs")
      SentAs.obj(true).nullable().toJson(writer, customScalarAdapters, value.sentAs)
      writer.name("attachments")
      Attachment.obj(true).list().toJson(writer, customScalarAdapters, value.attachments)
    }

    /**
     * The position of each name must match the when branch index in fromJson; for example, "text"
     * is at index 1 and goes to _text, so reordering this list without changing the branches would
     * store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("messageId", "text", "createdAt", "author", "sentAs", "attachments")
  }

  /**
   * Each attachment carries its __typename together with data decoded by the attachment fragment's
   * own adapter from the same JSON object.
   */
  object Attachment : Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Attachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Attachment {
      var __typename: String? = null
      while (true) {
        // Only __typename is listed, so selectName yields 0 for it and anything else breaks out of
        // the loop.
        when (reader.selectName(TYPENAME_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else ->      break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // The delegate starts from the beginning of the rewound object, so it sees all of the
      // object's fields, including __typename.
      val participantConversationMessageAttachment = ParticipantConversationMessageAttachmentImpl_ResponseAdapter.ParticipantConversationMessageAttachment.fromJson(reader, customScalarAdapters)

      // If __typename never appeared before the loop stopped, the !! below throws
      // NullPointerException.
      return com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Attachment(
        __typename = __typename!!,
        participantConversationMessageAttachment = participantConversationMessageAttachment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Attachment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The delegate writes its fields into the same open object right after __typename, so the
      // output stays flat instead of nested.
      ParticipantConversationMessageAttachmentImpl_ResponseAdapter.ParticipantConversationMessageAttachment.toJson(writer, customScalarAdapters, value.participantConversationMessageAttachment)
    }

    val TYPENAME_FIELDS = listOf("__typename")
  }

  /**
   * Follows the same two-pass pattern as Attachment, but its second pass decodes the participant
   * fragment.
   */
  object Author : Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Author> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Author {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else ->      break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val conversationParticipant = ConversationParticipantImpl_ResponseAdapter.ConversationParticipant.fromJson(reader, customScalarAdapters)

      return com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Author(
        __typename = __typename!!,
        conversationParticipant = conversationParticipant
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Author) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConversationParticipantImpl_ResponseAdapter.ConversationParticipant.toJson(writer, customScalarAdapters, value.conversationParticipant)
    }

    val TYPENAME_FIELDS = listOf("__typename")
  }

  /**
   * Identical in structure to Author; both decode the participant fragment from the same object
   * after rewinding.
   */
  object SentAs : Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.SentAs> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.SentAs {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else ->      break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val conversationParticipant = ConversationParticipantImpl_ResponseAdapter.ConversationParticipant.fromJson(reader, customScalarAdapters)

      return com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.SentAs(
        __typename = __typename!!,
        conversationParticipant = conversationParticipant
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.SentAs) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConversationParticipantImpl_ResponseAdapter.ConversationParticipant.toJson(writer, customScalarAdapters, value.conversationParticipant)
    }

    val TYPENAME_FIELDS = listOf("__typename")
  }
}
