/*
 * Reads and writes a select action object whose only field is title. fromJson loops over the
 * object's names, stores title when it appears and stops at the first selectName result other than
 * 0. toJson writes just that one field.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConversationMessageAttachmentSelectActionImpl_ResponseAdapter {
  object ConversationMessageAttachmentSelectAction :
      Adapter<com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentSelectAction>
      {
    /**
     * Only title is looked for in the response object.
     */
    val responseNames: List<String> = listOf(
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentSelectAction {
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A response that lacks title makes !! throw NullPointerException rather than return a
      // partial object.
      return com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentSelectAction(
          title!!
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentSelectAction
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
