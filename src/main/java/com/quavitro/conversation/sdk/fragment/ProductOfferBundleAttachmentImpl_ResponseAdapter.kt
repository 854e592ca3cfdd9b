/*
 * Reads and writes the bundle fragment. The outer adapter parses the productOffers array, and each
 * element is read twice: once for __typename and, after a rewind, again by
 * ProductOfferAttachment's adapter.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ProductOfferBundleAttachmentImpl_ResponseAdapter {

  object ProductOfferBundleAttachment : Adapter<com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment> {
    val RESPONSE_NAMES = listOf<String>(
      "productOffers"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment {
      var productOffers: List<com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment.ProductOffer>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that ProductOffer.fromJson can rewind it; an empty
          // array gives an empty list.
          0 -> productOffers = ProductOffer.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing productOffers key leaves the variable null, and the !! then throws
      // NullPointerException.
      return com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment(
        productOffers = productOffers!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment) {
      writer.name("productOffers")
      ProductOffer.obj(true).list().toJson(writer, customScalarAdapters, value.productOffers)
    }
  }

  object ProductOffer : Adapter<com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment.ProductOffer> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    /**
     * The first loop keeps __typename and moves past the offer's other keys. rewind returns to the
     * object's first key so that the attachment adapter can read title, priceText and the rest
     * from that same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment.ProductOffer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read from the same JSON object
      reader.rewind()
      val productOfferAttachment =
          ProductOfferAttachmentImpl_ResponseAdapter.ProductOfferAttachment.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment.ProductOffer(
        __typename = __typename!!,
        productOfferAttachment = productOfferAttachment
      )
    }

    /**
     * The attachment's keys are written straight after __typename with no nested object, which
     * gives the flat shape fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment.ProductOffer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductOfferAttachmentImpl_ResponseAdapter.ProductOfferAttachment.toJson(writer, customScalarAdapters, value.productOfferAttachment)
    }
  }
}
