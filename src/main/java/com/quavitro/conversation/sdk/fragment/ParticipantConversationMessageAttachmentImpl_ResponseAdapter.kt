package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.UUID

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ParticipantConversationMessageAttachmentImpl_ResponseAdapter {
  object ParticipantConversationMessageAttachment :
      Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then builds every fragment whose condition matches it, all from the
     * same JSON object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment {
      var __typename: String? = null
      // Any name other than __typename ends the scan, so __typename has to come before the other
      // fields or the check below fails.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when __typename is missing, because every fragment
      // condition below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment is read again from the start when the typename matches it
      val context = customScalarAdapters.b
      var cardAttachment: CardAttachment? = null
      // Each condition is tested on its own and none excludes another, so the order of these
      // blocks only sets the order of the reads.
      if (BooleanExpressions.evaluate(BooleanExpressions.c("CardAttachment"), context.b(), __typename, context)) {
        // This call is repeated before every fragment read; dropping one would start that read
        // where the previous read stopped.
        reader.G()
        // The card fragment is read through readCardAttachment, paired with writeCardAttachment in
        // toJson; the other fragments use fromJson.
        cardAttachment = CardAttachmentImpl_ResponseAdapter.CardAttachment.readCardAttachment(reader, customScalarAdapters)
      }

      var cardBundleAttachment: CardBundleAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("CardBundleAttachment"), context.b(), __typename, context)) {
        reader.G()
        cardBundleAttachment = CardBundleAttachmentImpl_ResponseAdapter.CardBundleAttachment.readCardBundleAttachment(reader, customScalarAdapters)
      }

      var escalationAcceptedAttachment: EscalationAcceptedAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("EscalationAcceptedAttachment"), context.b(), __typename, context)) {
        reader.G()
        escalationAcceptedAttachment = EscalationAcceptedAttachmentImpl_ResponseAdapter.EscalationAcceptedAttachment.fromJson(reader, customScalarAdapters)
      }

      var escalationEndedAttachment: EscalationEndedAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("EscalationEndedAttachment"), context.b(), __typename, context)) {
        reader.G()
        escalationEndedAttachment = EscalationEndedAttachmentImpl_ResponseAdapter.EscalationEndedAttachment.fromJson(reader, customScalarAdapters)
      }

      var escalationInvitationSentAttachment: EscalationInvitationSentAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("EscalationInvitationSentAttachment"), context.b(), __typename, context)) {
        reader.G()
        escalationInvitationSentAttachment = EscalationInvitationSentAttachmentImpl_ResponseAdapter.EscalationInvitationSentAttachment.fromJson(reader, customScalarAdapters)
      }

      var fileAttachment: FileAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("FileAttachment"), context.b(), __typename, context)) {
        reader.G()
        fileAttachment = FileAttachmentImpl_ResponseAdapter.FileAttachment.fromJson(reader, customScalarAdapters)
      }

      var fileBundleAttachment: FileBundleAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("FileBundleAttachment"), context.b(), __typename, context)) {
        reader.G()
        fileBundleAttachment = FileBundleAttachmentImpl_ResponseAdapter.FileBundleAttachment.fromJson(reader, customScalarAdapters)
      }

      var imageAttachment: ImageAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("ImageAttachment"), context.b(), __typename, context)) {
        reader.G()
        imageAttachment = ImageAttachmentImpl_ResponseAdapter.ImageAttachment.fromJson(reader, customScalarAdapters)
      }

      var linkAttachment: LinkAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("LinkAttachment"), context.b(), __typename, context)) {
        reader.G()
        linkAttachment = LinkAttachmentImpl_ResponseAdapter.LinkAttachment.fromJson(reader, customScalarAdapters)
      }

      var offerAttachment: OfferAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("OfferAttachment"), context.b(), __typename, context)) {
        reader.G()
        offerAttachment = OfferAttachmentImpl_ResponseAdapter.OfferAttachment.fromJson(reader, customScalarAdapters)
      }

      var productAttachment: ProductAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("ProductAttachment"), context.b(), __typename, context)) {
        reader.G()
        productAttachment = ProductAttachmentImpl_ResponseAdapter.ProductAttachment.fromJson(reader, customScalarAdapters)
      }

      var productOfferAttachment: ProductOfferAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("ProductOfferAttachment"), context.b(), __typename, context)) {
        reader.G()
        productOfferAttachment = ProductOfferAttachmentImpl_ResponseAdapter.ProductOfferAttachment.fromJson(reader, customScalarAdapters)
      }

      var productOfferBundleAttachment: ProductOfferBundleAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("ProductOfferBundleAttachment"), context.b(), __typename, context)) {
        reader.G()
        productOfferBundleAttachment = ProductOfferBundleAttachmentImpl_ResponseAdapter.ProductOfferBundleAttachment.fromJson(reader, customScalarAdapters)
      }

      var quickReplyMenuAttachment: QuickReplyMenuAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("QuickReplyMenuAttachment"), context.b(), __typename, context)) {
        reader.G()
        quickReplyMenuAttachment = QuickReplyMenuAttachmentImpl_ResponseAdapter.QuickReplyMenuAttachment.fromJson(reader, customScalarAdapters)
      }

      var unsupportedAttachment: UnsupportedAttachment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.c("UnsupportedAttachment"), context.b(), __typename, context)) {
        reader.G()
        unsupportedAttachment = UnsupportedAttachmentImpl_ResponseAdapter.UnsupportedAttachment.fromJson(reader, customScalarAdapters)
      }

      // Fragments whose condition did not match stay null here.
      return com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment(
        __typename = __typename,
        cardAttachment = cardAttachment,
        cardBundleAttachment = cardBundleAttachment,
        escalationAcceptedAttachment = escalationAcceptedAttachment,
        escalationEndedAttachment = escalationEndedAttachment,
        escalationInvitationSentAttachment = escalationInvitationSentAttachment,
        fileAttachment = fileAttachment,
        fileBundleAttachment = fileBundleAttachment,
        imageAttachment = imageAttachment,
        linkAttachment = linkAttachment,
        offerAttachment = offerAttachment,
        productAttachment = productAttachment,
        productOfferAttachment = productOfferAttachment,
        productOfferBundleAttachment = productOfferBundleAttachment,
        quickReplyMenuAttachment = quickReplyMenuAttachment,
        unsupportedAttachment = unsupportedAttachment
      )
    }

    /**
     * Writes __typename, then the fields of every non-null fragment into one flat object. The
     * three escalation fragments share the correlationId and type keys, and image and link share
     * url.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment
    ) {
      // __typename goes out first so that fromJson, which stops scanning at the first other name,
      // can read it back.
      writer.g("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      // Card, file, offer, product and product offer delegate to their own adapters; the other
      // fragments are written field by field here and must be changed by hand when their fields
      // change.
      if (`value`.cardAttachment != null) {
        CardAttachmentImpl_ResponseAdapter.CardAttachment.writeCardAttachment(writer,
            customScalarAdapters, `value`.cardAttachment)
      }
      if (`value`.cardBundleAttachment != null) {
        writer.g("optionalTitle")
        Adapters.i.toJson(writer, customScalarAdapters, `value`.cardBundleAttachment.optionalTitle)
        writer.g("actionType")
        // Enums go out as their rawValue, not the Kotlin constant name.
        writer.H2(`value`.cardBundleAttachment.actionType.rawValue)
        writer.g("cards")
        // cards is written as a list with each element passed to the Card adapter.
        Adapters.a(Adapters.obj(CardBundleAttachmentImpl_ResponseAdapter.Card, true))
            .toJson(writer, customScalarAdapters, `value`.cardBundleAttachment.cards)
      }
      if (`value`.escalationAcceptedAttachment != null) {
        writer.g("correlationId")
        // correlationId goes through the adapter registered for the UUID custom scalar, so its
        // JSON form depends on that registration.
        customScalarAdapters.responseAdapterFor<Any>(UUID.type)
            .toJson(writer, customScalarAdapters, `value`.escalationAcceptedAttachment.correlationId)
        writer.g("type")
        writer.H2(`value`.escalationAcceptedAttachment.type.rawValue)
      }
      if (`value`.escalationEndedAttachment != null) {
        writer.g("correlationId")
        customScalarAdapters.responseAdapterFor<Any>(UUID.type)
            .toJson(writer, customScalarAdapters, `value`.escalationEndedAttachment.correlationId)
        writer.g("type")
        writer.H2(`value`.escalationEndedAttachment.type.rawValue)
        writer.g("reason")
        // reason is also written as its rawValue, after type.
        writer.H2(`value`.escalationEndedAttachment.reason.rawValue)
      }
      if (`value`.escalationInvitationSentAttachment != null) {
        writer.g("correlationId")
        customScalarAdapters.responseAdapterFor<Any>(UUID.type)
            .toJson(writer, customScalarAdapters, `value`.escalationInvitationSentAttachment.correlationId)
        writer.g("type")
        writer.H2(`value`.escalationInvitationSentAttachment.type.rawValue)
      }
      if (`value`.fileAttachment != null) {
        FileAttachmentImpl_ResponseAdapter.FileAttachment.toJson(writer, customScalarAdapters,
            `value`.fileAttachment)
      }
      if (`value`.fileBundleAttachment != null) {
        writer.g("attachments")
        // Each file in the bundle is written through the bundle's Attachment adapter.
        Adapters.a(Adapters.obj(FileBundleAttachmentImpl_ResponseAdapter.Attachment, true))
            .toJson(writer, customScalarAdapters, `value`.fileBundleAttachment.attachments)
      }
      if (`value`.imageAttachment != null) {
        writer.g("fileName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.imageAttachment.fileName)
        writer.g("mimeType")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.imageAttachment.mimeType)
        writer.g("url")
        Adapters.g.toJson(writer, customScalarAdapters, `value`.imageAttachment.url)
      }
      if (`value`.linkAttachment != null) {
        writer.g("url")
        Adapters.g.toJson(writer, customScalarAdapters, `value`.linkAttachment.url)
        writer.g("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.linkAttachment.title)
      }
      if (`value`.offerAttachment != null) {
        OfferAttachmentImpl_ResponseAdapter.OfferAttachment.toJson(writer, customScalarAdapters,
            `value`.offerAttachment)
      }
      if (`value`.productAttachment != null) {
        ProductAttachmentImpl_ResponseAdapter.ProductAttachment.toJson(writer, customScalarAdapters,
            `value`.productAttachment)
      }
      if (`value`.productOfferAttachment != null) {
        ProductOfferAttachmentImpl_ResponseAdapter.ProductOfferAttachment.toJson(writer,
            customScalarAdapters, `value`.productOfferAttachment)
      }
      if (`value`.productOfferBundleAttachment != null) {
        writer.g("productOffers")
        // Each product offer is written through the bundle's ProductOffer adapter.
        Adapters.a(Adapters.obj(ProductOfferBundleAttachmentImpl_ResponseAdapter.ProductOffer, true))
            .toJson(writer, customScalarAdapters, `value`.productOfferBundleAttachment.productOffers)
      }
      if (`value`.quickReplyMenuAttachment != null) {
        writer.g("message")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.quickReplyMenuAttachment.message)
        writer.g("choices")
        // choices is written as a plain list of strings.
        Adapters.a(Adapters.StringAdapter)
            .toJson(writer, customScalarAdapters, `value`.quickReplyMenuAttachment.choices)
      }
      if (`value`.unsupportedAttachment != null) {
        // An unsupported attachment writes only _unusedField besides __typename.
        writer.g("_unusedField")
        Adapters.l.toJson(writer, customScalarAdapters, `value`.unsupportedAttachment._unusedField)
      }
    }
  }
}
