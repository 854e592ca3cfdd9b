/*
 * Models a bundle of cards with an optional title and an action type. Each card wraps a full card
 * attachment fragment together with its __typename.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment
import com.quavitro.conversation.sdk.type.CardBundleAttachmentActionType

data class CardBundleAttachment(
  val optionalTitle: String?,
  val actionType: CardBundleAttachmentActionType,
  val cards: List<Card>
) : Fragment.Data {
  override fun toString(): String = "CardBundleAttachment(optionalTitle=$optionalTitle, actionType=$actionType, cards=$cards)"

  data class Card(
    val __typename: String,
    val cardAttachment: CardAttachment
  ) {
    override fun toString(): String = "Card(__typename=$__typename, cardAttachment=$cardAttachment)"
  }
}
