/*
 * Reads and writes the OfferAttachment fragment's four fields. title and description use
 * StringAdapter, and url uses AnyAdapter. imageUrl goes through the adapter that
 * customScalarAdapters has registered for the URL custom scalar type, looked up on every read and
 * write. fromJson accepts the keys in any order and requires all four.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.URL

object OfferAttachmentImpl_ResponseAdapter {

  object OfferAttachment : Adapter<com.quavitro.conversation.sdk.fragment.OfferAttachment> {
    /**
     * Positions 0 to 3 pair with the when branches below, with description last at 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "imageUrl", "url", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.OfferAttachment {
      var _value_title: String? = null
      var _value_imageUrl: String? = null
      var _value_url: Any? = null
      var _value_description: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value_title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter is fetched as Adapter<String>, so whatever is registered for URL.type has
          // to yield a String for imageUrl.
          1 -> _value_imageUrl = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader, customScalarAdapters)
          2 -> _value_url = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _value_description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the four keys missing from the object leaves its variable null and makes its !!
      // throw.
      return com.quavitro.conversation.sdk.fragment.OfferAttachment(
        title = _value_title!!,
        imageUrl = _value_imageUrl!!,
        url = _value_url!!,
        description = _value_description!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.OfferAttachment,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("imageUrl")
      // This uses the same URL.type lookup as fromJson, so the registered adapter controls
      // imageUrl in both directions.
      customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("url")
      AnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
