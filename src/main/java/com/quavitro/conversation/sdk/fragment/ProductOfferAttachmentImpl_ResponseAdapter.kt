/*
 * Converts product offer attachment JSON to and from the ProductOfferAttachment model and its
 * nested Image and Action types. Reading makes one pass over each object's keys, sending each key
 * by its index into a typed local variable, and then builds the model; writing emits the same keys
 * in a fixed order. Image and Action each read __typename, rewind the same buffered object and
 * hand it to another fragment adapter, so one flat JSON object fills two layers of the model.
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

object ProductOfferAttachmentImpl_ResponseAdapter {

  object ProductOfferAttachment : Adapter<com.quavitro.conversation.sdk.fragment.ProductOfferAttachment> {
    /**
     * Key order must match the when branches in fromJson, because selectName returns a position in
     * this list; moving an entry without renumbering its branch would send that key to the wrong
     * adapter.
     */
    val RESPONSE_NAMES = listOf<String>(
      "image",
      "title",
      "priceText",
      "offerPriceText",
      "optionalDescription",
      "isAvailable",
      "actions"
    )

    /**
     * Keys may arrive in any order, and each branch stores one field. Example: for
     * {"priceText":"9.99","title":"Mug","isAvailable":true,"actions":[]} the indexes 2, 1, 5 and 6
     * fill those four variables, while image and the two optional texts stay null; the loop ends
     * when selectName reports no further match.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferAttachment {
      var image: com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Image? = null
      var title: String? = null
      var priceText: String? = null
      var offerPriceText: String? = null
      var optionalDescription: String? = null
      var isAvailable: Boolean? = null
      var actions: List<com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Action>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that Image.fromJson can rewind over it;
          // nullable() turns a JSON null into a null image, and an absent key also leaves it null.
          0 -> image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> priceText = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> offerPriceText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> optionalDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is buffered the same way, because Action.fromJson rewinds within
          // it.
          6 -> actions = Action.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make title, priceText, isAvailable and actions required: a response lacking
      // any of them throws NullPointerException here instead of building a partial model.
      return com.quavitro.conversation.sdk.fragment.ProductOfferAttachment(
        image = image,
        title = title!!,
        priceText = priceText!!,
        offerPriceText = offerPriceText,
        optionalDescription = optionalDescription,
        isAvailable = isAvailable!!,
        actions = actions!!
      )
    }

    /**
     * Writes only names and values. The surrounding braces come from the caller, either the obj
     * wrapper or ProductOffer.toJson, which places these keys next to its own __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.quavitro.conversation.sdk.fragment.ProductOfferAttachment) {
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("priceText")
      StringAdapter.toJson(writer, customScalarAdapters, value.priceText)
      writer.name("offerPriceText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerPriceText)
      writer.name("optionalDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalDescription)
      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("actions")
      Action.obj(true).list().toJson(writer, customScalarAdapters, value.actions)
    }
  }

  object Action : Adapter<com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Action> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    /**
     * Reads the same object in two passes: the first keeps only __typename, and the second, after
     * rewind, lets the action fragment adapter read its own keys from the start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Action {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read from the same JSON object
      reader.rewind()
      val conversationMessageAttachmentAction =
          ConversationMessageAttachmentActionImpl_ResponseAdapter.ConversationMessageAttachmentAction.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Action(
        __typename = __typename!!,
        conversationMessageAttachmentAction = conversationMessageAttachmentAction
      )
    }

    /**
     * Both writes go into the same JSON object, so the fragment's keys sit next to __typename, in
     * the flat shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Action) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConversationMessageAttachmentActionImpl_ResponseAdapter.ConversationMessageAttachmentAction.toJson(writer, customScalarAdapters, value.conversationMessageAttachmentAction)
    }
  }

  object Image : Adapter<com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Image> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    /**
     * Uses the same two-pass pattern as Action: __typename first, then a rewind so the image link
     * fragment adapter sees every key of the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read from the same JSON object
      reader.rewind()
      val conversationMessageAttachmentImageLink =
          ConversationMessageAttachmentImageLinkImpl_ResponseAdapter.ConversationMessageAttachmentImageLink.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Image(
        __typename = __typename!!,
        conversationMessageAttachmentImageLink = conversationMessageAttachmentImageLink
      )
    }

    /**
     * Mirrors fromJson by flattening the image link fragment into the object that holds
     * __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConversationMessageAttachmentImageLinkImpl_ResponseAdapter.ConversationMessageAttachmentImageLink.toJson(writer, customScalarAdapters, value.conversationMessageAttachmentImageLink)
    }
  }
}
