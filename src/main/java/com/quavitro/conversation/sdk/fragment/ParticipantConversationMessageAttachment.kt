/*
 * Holds one attachment as a typename plus fifteen nullable views, one per attachment kind. The
 * response adapter's fromJson fills only the view whose type matches the typename, so at most one
 * view is non-null. A typename that matches none of the kinds leaves all fifteen null.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class ParticipantConversationMessageAttachment(
  val __typename: String,
  val cardAttachment: CardAttachment?,
  val cardBundleAttachment: CardBundleAttachment?,
  val escalationAcceptedAttachment: EscalationAcceptedAttachment?,
  val escalationEndedAttachment: EscalationEndedAttachment?,
  val escalationInvitationSentAttachment: EscalationInvitationSentAttachment?,
  val fileAttachment: FileAttachment?,
  val fileBundleAttachment: FileBundleAttachment?,
  val imageAttachment: ImageAttachment?,
  val linkAttachment: LinkAttachment?,
  val offerAttachment: OfferAttachment?,
  val productAttachment: ProductAttachment?,
  val productOfferAttachment: ProductOfferAttachment?,
  val productOfferBundleAttachment: ProductOfferBundleAttachment?,
  val quickReplyMenuAttachment: QuickReplyMenuAttachment?,
  val unsupportedAttachment: UnsupportedAttachment?
) : Fragment.Data
