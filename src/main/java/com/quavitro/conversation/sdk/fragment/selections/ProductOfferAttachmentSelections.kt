/*
 * Lists the fields read for a product offer attachment, mixing scalar fields with two object
 * fields that each select __typename plus a fragment. The same list is used by the
 * ProductOfferAttachment fragment in ParticipantConversationMessageAttachmentSelections. It is
 * also used by every element of productOffers in ProductOfferBundleAttachmentSelections, so any
 * change here reaches both paths.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.ConversationMessageAttachmentAction
import com.quavitro.conversation.sdk.type.ConversationMessageAttachmentImageLink
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.GraphQLString

object ProductOfferAttachmentSelections {
  /**
   * image is nullable and is narrowed by a fragment whose only possible type is
   * ConversationMessageAttachmentImageLink. offerPriceText and description are also nullable,
   * while title, priceText and isAvailable are not. actions is a non-null list of non-null
   * entries, so it may be empty but holds no nulls. Each action entry whose __typename is
   * ConversationMessageAttachmentLinkAction or ConversationMessageAttachmentSelectAction reads
   * ConversationMessageAttachmentActionSelections.selections.
   */
  @JvmField
  val productOfferAttachmentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image", type =
      ConversationMessageAttachmentImageLink.type
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "__typename", type =
          GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ConversationMessageAttachmentImageLink",
          possibleTypes = listOf("ConversationMessageAttachmentImageLink")
        ).selections(ConversationMessageAttachmentImageLinkSelections.selections).build()
      )
    ).build(),
    CompiledField.Builder(
      name = "title", type =
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "priceText", type =
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offerPriceText", type =
      GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description", type =
      GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isAvailable", type =
      GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "actions", type =
      ConversationMessageAttachmentAction.type.notNull().list().notNull()
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "__typename", type =
          GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ConversationMessageAttachmentAction",
          possibleTypes = listOf(
            "ConversationMessageAttachmentLinkAction",
            "ConversationMessageAttachmentSelectAction"
          )
        ).selections(ConversationMessageAttachmentActionSelections.selections).build()
      )
    ).build()
  )
}
