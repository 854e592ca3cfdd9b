/*
 * Describes a bundle of product offers as a single list field whose elements reuse
 * ProductOfferAttachmentSelections. The ProductOfferBundleAttachment fragment in
 * ParticipantConversationMessageAttachmentSelections uses it.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.ProductOfferAttachment

object ProductOfferBundleAttachmentSelections {
  /**
   * productOffers is a non-null list of non-null entries, so an empty bundle yields an empty list
   * rather than null. Each entry with __typename "ProductOfferAttachment" reads the full product
   * offer field list.
   */
  @JvmField
  val productOfferBundleAttachmentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productOffers", type =
      ProductOfferAttachment.type.notNull().list().notNull()
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "__typename", type =
          GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ProductOfferAttachment",
          possibleTypes = listOf("ProductOfferAttachment")
        ).selections(ProductOfferAttachmentSelections.productOfferAttachmentFields).build()
      )
    ).build()
  )
}
