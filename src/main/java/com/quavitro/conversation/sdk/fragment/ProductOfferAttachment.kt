/*
 * Holds a product offer attachment's fields: image is optional, and both image and each entry in
 * actions pair a __typename with another fragment's data.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductOfferAttachment(
  val image: Image?,
  val title: String,
  val priceText: String,
  val offerPriceText: String?,
  val optionalDescription: String?,
  val isAvailable: Boolean,
  val actions: List<Action>
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val conversationMessageAttachmentAction: ConversationMessageAttachmentAction
  )

  data class Image(
    val __typename: String,
    val conversationMessageAttachmentImageLink: ConversationMessageAttachmentImageLink
  )
}
