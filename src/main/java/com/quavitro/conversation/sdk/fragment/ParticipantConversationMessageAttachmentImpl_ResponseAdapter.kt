/*
 * Converts the attachment fragment between JSON and its data class. Reading takes two passes over
 * the same object: the first pass finds __typename. Then, for each attachment kind whose type
 * condition matches, the reader is rewound and that kind's own adapter reads the whole object
 * again. Writing emits __typename and then the fields of each non-null view, flat into one object
 * the caller has already opened, either by calling the view's adapter or by writing its fields
 * directly. The reader must support rewind, and customScalarAdapters supplies the scalar adapters
 * and the variables the type conditions are evaluated with.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.UUID

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ParticipantConversationMessageAttachmentImpl_ResponseAdapter {
  /**
   * Stateless adapter whose fromJson and toJson work on the same flat object layout, with
   * __typename beside the fields of the chosen view.
   */
  object ParticipantConversationMessageAttachment :
      Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment> {
    /**
     * Only __typename is read in the first pass; its index 0 here is the value the loop in
     * fromJson matches, so reordering this list changes which branch sets it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Returns a value whose __typename is always set and, because each type condition below names
     * a different type, at most one of the fifteen views is non-null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment {
      var __typename: String? = null
      // Loops while selectName keeps returning index 0; any other result, including the end of the
      // object, ends the first pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, since every type condition below needs
      // it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment is read again from the start when the typename matches it
      val context = customScalarAdapters.adapterContext
      // Example: with __typename "CardAttachment" only this condition is true, so the reader
      // rewinds once, the card adapter parses the object, and the other fourteen views stay null.
      var cardAttachment: CardAttachment? = null
      // A possibleTypes condition is true only when __typename is one of its listed types; the
      // variables and context are passed because evaluate takes them for every kind of condition.
      if (possibleTypes("CardAttachment").evaluate(context.variables(), __typename, context, null)) {
        // The first pass has already moved past __typename, so without the rewind the fragment
        // adapter would start mid-object and could miss fields.
        reader.rewind()
        // The card fragment is read through its adapter's fromJson, paired with its toJson in
        // toJson below.
        cardAttachment = CardAttachmentImpl_ResponseAdapter.CardAttachment.fromJson(reader, customScalarAdapters)
      }

      var cardBundleAttachment: CardBundleAttachment? = null
      if (possibleTypes("CardBundleAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        cardBundleAttachment = CardBundleAttachmentImpl_ResponseAdapter.CardBundleAttachment.fromJson(reader, customScalarAdapters)
      }

      var escalationAcceptedAttachment: EscalationAcceptedAttachment? = null
      if (possibleTypes("EscalationAcceptedAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        escalationAcceptedAttachment = EscalationAcceptedAttachmentImpl_ResponseAdapter.EscalationAcceptedAttachment.fromJson(reader, customScalarAdapters)
      }

      var escalationEndedAttachment: EscalationEndedAttachment? = null
      if (possibleTypes("EscalationEndedAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        escalationEndedAttachment = EscalationEndedAttachmentImpl_ResponseAdapter.EscalationEndedAttachment.fromJson(reader, customScalarAdapters)
      }

      var escalationInvitationSentAttachment: EscalationInvitationSentAttachment? = null
      if (possibleTypes("EscalationInvitationSentAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        escalationInvitationSentAttachment = EscalationInvitationSentAttachmentImpl_ResponseAdapter.EscalationInvitationSentAttachment.fromJson(reader, customScalarAdapters)
      }

      var fileAttachment: FileAttachment? = null
      if (possibleTypes("FileAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        fileAttachment = FileAttachmentImpl_ResponseAdapter.FileAttachment.fromJson(reader, customScalarAdapters)
      }

      var fileBundleAttachment: FileBundleAttachment? = null
      if (possibleTypes("FileBundleAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        fileBundleAttachment = FileBundleAttachmentImpl_ResponseAdapter.FileBundleAttachment.fromJson(reader, customScalarAdapters)
      }

      var imageAttachment: ImageAttachment? = null
      if (possibleTypes("ImageAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        imageAttachment = ImageAttachmentImpl_ResponseAdapter.ImageAttachment.fromJson(reader, customScalarAdapters)
      }

      var linkAttachment: LinkAttachment? = null
      if (possibleTypes("LinkAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        linkAttachment = LinkAttachmentImpl_ResponseAdapter.LinkAttachment.fromJson(reader, customScalarAdapters)
      }

      var offerAttachment: OfferAttachment? = null
      if (possibleTypes("OfferAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        offerAttachment = OfferAttachmentImpl_ResponseAdapter.OfferAttachment.fromJson(reader, customScalarAdapters)
      }

      var productAttachment: ProductAttachment? = null
      if (possibleTypes("ProductAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        productAttachment = ProductAttachmentImpl_ResponseAdapter.ProductAttachment.fromJson(reader, customScalarAdapters)
      }

      var productOfferAttachment: ProductOfferAttachment? = null
      if (possibleTypes("ProductOfferAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        productOfferAttachment = ProductOfferAttachmentImpl_ResponseAdapter.ProductOfferAttachment.fromJson(reader, customScalarAdapters)
      }

      var productOfferBundleAttachment: ProductOfferBundleAttachment? = null
      if (possibleTypes("ProductOfferBundleAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        productOfferBundleAttachment = ProductOfferBundleAttachmentImpl_ResponseAdapter.ProductOfferBundleAttachment.fromJson(reader, customScalarAdapters)
      }

      var quickReplyMenuAttachment: QuickReplyMenuAttachment? = null
      if (possibleTypes("QuickReplyMenuAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        quickReplyMenuAttachment = QuickReplyMenuAttachmentImpl_ResponseAdapter.QuickReplyMenuAttachment.fromJson(reader, customScalarAdapters)
      }

      // UnsupportedAttachment is matched by its own typename like every other kind, not as a
      // fallback for typenames that match nothing.
      var unsupportedAttachment: UnsupportedAttachment? = null
      if (possibleTypes("UnsupportedAttachment").evaluate(context.variables(), __typename, context, null)) {
        reader.rewind()
        unsupportedAttachment = UnsupportedAttachmentImpl_ResponseAdapter.UnsupportedAttachment.fromJson(reader, customScalarAdapters)
      }

      // A typename not listed above matches no condition, so the result carries only __typename
      // and every view is null.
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
     * Writes names and values without beginObject or endObject, so the caller must open the
     * enclosing object first and close it afterwards; the order of the blocks below sets the field
     * order in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment
    ) {
      // __typename is always written, matching the check in fromJson that requires it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      // The card, file, offer, product and product offer views are written by their own adapters
      // into the same open object; the other kinds have their fields written inline here.
      if (`value`.cardAttachment != null) {
        CardAttachmentImpl_ResponseAdapter.CardAttachment.toJson(writer,
            customScalarAdapters, `value`.cardAttachment)
      }
      if (`value`.cardBundleAttachment != null) {
        // optionalTitle may be null and is then written as JSON null.
        writer.name("optionalTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.cardBundleAttachment.optionalTitle)
        writer.name("actionType")
        // Enum fields here and in the escalation blocks are written as their rawValue string.
        writer.value(`value`.cardBundleAttachment.actionType.rawValue)
        writer.name("cards")
        // obj(true) wraps each card in its own JSON object, and list() writes them as an array.
        CardBundleAttachmentImpl_ResponseAdapter.Card.obj(true).list()
            .toJson(writer, customScalarAdapters, `value`.cardBundleAttachment.cards)
      }
      if (`value`.escalationAcceptedAttachment != null) {
        writer.name("correlationId")
        // correlationId is a UUID custom scalar, so the adapter registered for that scalar in
        // customScalarAdapters writes it; all three escalation blocks use the same lookup.
        customScalarAdapters.responseAdapterFor<Any>(UUID.type)
            .toJson(writer, customScalarAdapters, `value`.escalationAcceptedAttachment.correlationId)
        writer.name("type")
        writer.value(`value`.escalationAcceptedAttachment.type.rawValue)
      }
      // Same layout as the accepted case, with an extra reason enum.
      if (`value`.escalationEndedAttachment != null) {
        writer.name("correlationId")
        customScalarAdapters.responseAdapterFor<Any>(UUID.type)
            .toJson(writer, customScalarAdapters, `value`.escalationEndedAttachment.correlationId)
        writer.name("type")
        writer.value(`value`.escalationEndedAttachment.type.rawValue)
        writer.name("reason")
        writer.value(`value`.escalationEndedAttachment.reason.rawValue)
      }
      if (`value`.escalationInvitationSentAttachment != null) {
        writer.name("correlationId")
        customScalarAdapters.responseAdapterFor<Any>(UUID.type)
            .toJson(writer, customScalarAdapters, `value`.escalationInvitationSentAttachment.correlationId)
        writer.name("type")
        writer.value(`value`.escalationInvitationSentAttachment.type.rawValue)
      }
      if (`value`.fileAttachment != null) {
        FileAttachmentImpl_ResponseAdapter.FileAttachment.toJson(writer, customScalarAdapters,
            `value`.fileAttachment)
      }
      if (`value`.fileBundleAttachment != null) {
        writer.name("attachments")
        // Each file in the bundle is written as its own object inside an attachments array.
        FileBundleAttachmentImpl_ResponseAdapter.Attachment.obj(true).list()
            .toJson(writer, customScalarAdapters, `value`.fileBundleAttachment.attachments)
      }
      // Image and link both write a url field; since fromJson sets at most one view, a value it
      // produced runs at most one of these blocks.
      if (`value`.imageAttachment != null) {
        writer.name("fileName")
        StringAdapter.toJson(writer, customScalarAdapters, `value`.imageAttachment.fileName)
        writer.name("mimeType")
        StringAdapter.toJson(writer, customScalarAdapters, `value`.imageAttachment.mimeType)
        writer.name("url")
        // url is typed Any, so AnyAdapter writes it according to its runtime type.
        AnyAdapter.toJson(writer, customScalarAdapters, `value`.imageAttachment.url)
      }
      if (`value`.linkAttachment != null) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, `value`.linkAttachment.url)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, `value`.linkAttachment.title)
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
        writer.name("productOffers")
        // Each product offer is written as its own object inside a productOffers array.
        ProductOfferBundleAttachmentImpl_ResponseAdapter.ProductOffer.obj(true).list()
            .toJson(writer, customScalarAdapters, `value`.productOfferBundleAttachment.productOffers)
      }
      if (`value`.quickReplyMenuAttachment != null) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, `value`.quickReplyMenuAttachment.message)
        writer.name("choices")
        // choices is a list of non-null strings, written as a JSON array.
        StringAdapter.list()
            .toJson(writer, customScalarAdapters, `value`.quickReplyMenuAttachment.choices)
      }
      if (`value`.unsupportedAttachment != null) {
        // This view's only field is nullable, and null is written as JSON null.
        writer.name("_unusedField")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.unsupportedAttachment._unusedField)
      }
    }
  }
}
