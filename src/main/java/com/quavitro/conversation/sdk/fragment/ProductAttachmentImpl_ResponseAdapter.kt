/*
 * Converts JSON to and from the ProductAttachment model. fromJson collects the six fields by
 * position in RESPONSE_NAMES into nullable locals until selectName returns a value outside 0–5. It
 * then builds the model, throwing NullPointerException if any field other than promotionPriceText
 * never appeared. toJson writes the fields back in the same order.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.URL

object ProductAttachmentImpl_ResponseAdapter {

  object ProductAttachment : Adapter<com.quavitro.conversation.sdk.fragment.ProductAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductAttachment {
      var _title: String? = null
      var _productUrl: Any? = null
      var _isAvailable: Boolean? = null
      var _imageUrl: String? = null
      var _priceText: String? = null
      var _promotionPriceText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters) 
          // productUrl goes through AnyAdapter, so any JSON value is kept untyped, matching its
          // Any type in the model.
          1 -> _productUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters) 
          // imageUrl is decoded by the adapter registered in customScalarAdapters for URL.type,
          // and the result is typed as String.
          3 -> _imageUrl = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader, customScalarAdapters)
          4 -> _priceText = StringAdapter.fromJson(reader, customScalarAdapters) 
          // This is the only field read with a nullable adapter, so a JSON null or an absent key
          // leaves promotionPriceText null.
          5 -> _promotionPriceText = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
          else ->      return com.quavitro.conversation.sdk.fragment.ProductAttachment(
        title = _title!!,
        productUrl = _productUrl!!,
        isAvailable = _isAvailable!!,
        imageUrl = _imageUrl!!,
        priceText = _priceText!!,
        promotionPriceText = _promotionPriceText
      )
        }
      }
    }

    /**
     * Writes only name and value pairs, with no beginObject or endObject, so the enclosing object
     * must already be open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ProductAttachment) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("productUrl")
      AnyAdapter.toJson(writer, customScalarAdapters, value.productUrl)
      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("imageUrl")
      customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("priceText")
      StringAdapter.toJson(writer, customScalarAdapters, value.priceText)
      writer.name("promotionPriceText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotionPriceText)
    }

    /**
     * The indices 0–5 in fromJson depend on this order; for example, "imageUrl" at index 3 is
     * routed to the URL scalar adapter.
     */
    val RESPONSE_NAMES = listOf("title", "productUrl", "isAvailable", "imageUrl", "priceText", "promotionPriceText")
  }
}
