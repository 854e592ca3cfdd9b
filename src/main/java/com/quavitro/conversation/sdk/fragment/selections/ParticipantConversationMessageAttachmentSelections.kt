/*
 * Maps each concrete participant message attachment type to the selection list that type reads, so
 * that one attachment entry can be decoded by its runtime type.
 * ParticipantConversationMessageSelections applies this list to every element of a message's
 * attachments. The list opens with __typename and then holds fifteen fragments. Each fragment
 * names one type as both its condition and its only possible type, so at most one fragment applies
 * to an entry. Each fragment borrows the field list kept in that type's own selections object, so
 * changing a field there changes it here too.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

/**
 * The outer fragment in ParticipantConversationMessageSelections admits thirty-one attachment type
 * names, but only fifteen of them have a fragment here. The others, such as ListPickerAttachment
 * or HungUpAttachment, read nothing beyond __typename.
 */
object ParticipantConversationMessageAttachmentSelections {
  /**
   * A fragment applies when the entry's __typename equals its single possibleTypes entry, which is
   * why __typename is selected alongside the fragments. For example, an entry with __typename
   * "OfferAttachment" matches only the OfferAttachment fragment and reads title, imageUrl, url and
   * description. An entry with "ProductOfferBundleAttachment" reads productOffers, and each
   * element of that list reads the product offer fields in turn.
   */
  @JvmField
  val participantConversationMessageAttachmentFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "CardAttachment",
      possibleTypes = listOf("CardAttachment")
    ).selections(CardAttachmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "CardBundleAttachment",
      possibleTypes = listOf("CardBundleAttachment")
    ).selections(CardBundleAttachmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "EscalationAcceptedAttachment",
      possibleTypes = listOf("EscalationAcceptedAttachment")
    ).selections(EscalationAcceptedAttachmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "EscalationEndedAttachment",
      possibleTypes = listOf("EscalationEndedAttachment")
    ).selections(EscalationEndedAttachmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "EscalationInvitationSentAttachment",
      possibleTypes = listOf("EscalationInvitationSentAttachment")
    ).selections(EscalationInvitationSentAttachmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "FileAttachment",
      possibleTypes = listOf("FileAttachment")
    ).selections(FileAttachmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "FileBundleAttachment",
      possibleTypes = listOf("FileBundleAttachment")
    ).selections(FileBundleAttachmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAttachment",
      possibleTypes = listOf("ImageAttachment")
    ).selections(ImageAttachmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "LinkAttachment",
      possibleTypes = listOf("LinkAttachment")
    ).selections(LinkAttachmentSelections.linkAttachmentFields).build(),
    CompiledFragment.Builder(
      typeCondition = "OfferAttachment",
      possibleTypes = listOf("OfferAttachment")
    ).selections(OfferAttachmentSelections.offerAttachmentFields).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductAttachment",
      possibleTypes = listOf("ProductAttachment")
    ).selections(ProductAttachmentSelections.productAttachmentFields).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductOfferAttachment",
      possibleTypes = listOf("ProductOfferAttachment")
    ).selections(ProductOfferAttachmentSelections.productOfferAttachmentFields).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductOfferBundleAttachment",
      possibleTypes = listOf("ProductOfferBundleAttachment")
    ).selections(ProductOfferBundleAttachmentSelections.productOfferBundleAttachmentFields).build(),
    CompiledFragment.Builder(
      typeCondition = "QuickReplyMenuAttachment",
      possibleTypes = listOf("QuickReplyMenuAttachment")
    ).selections(QuickReplyMenuAttachmentSelections.quickReplyMenuAttachmentFields).build(),
    CompiledFragment.Builder(
      typeCondition = "UnsupportedAttachment",
      possibleTypes = listOf("UnsupportedAttachment")
    ).selections(UnsupportedAttachmentSelections.selections).build()
  )
}
