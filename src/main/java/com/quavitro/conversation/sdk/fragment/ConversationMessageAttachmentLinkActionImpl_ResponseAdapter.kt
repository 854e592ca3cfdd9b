/*
 * Reads and writes a link action object that holds a required title and a url of any JSON shape.
 * Fields may arrive in any order; toJson writes url before title.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConversationMessageAttachmentLinkActionImpl_ResponseAdapter {
  object ConversationMessageAttachmentLinkAction :
      Adapter<com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentLinkAction>
      {
    val responseNames: List<String> = listOf(
      "url",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentLinkAction {
      var url: Any? = null
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          // AnyAdapter keeps url as a generic JSON value, such as a string, number, boolean, map
          // or list, rather than requiring a string.
          0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The constructor takes title first, so the arguments are passed in that order, not in the
      // response order of url then title. A missing field throws NullPointerException through !!.
      return com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentLinkAction(
          title!!,
          url!!
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentLinkAction
    ) {
      writer.name("url")
      AnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
