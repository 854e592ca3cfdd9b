/*
 * Lists the six fields read for a product attachment, which the ProductAttachment fragment in
 * ParticipantConversationMessageAttachmentSelections uses.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.URI
import com.quavitro.conversation.sdk.type.URL

object ProductAttachmentSelections {
  /**
   * promotionPriceText is the only nullable field, so a product may carry a priceText with no
   * promotion text. productUrl is typed URI, imageUrl is typed URL, and isAvailable is a non-null
   * Boolean.
   */
  @JvmField
  val productAttachmentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title", type =
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productUrl", type =
      URI.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAvailable", type =
      GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl", type =
      URL.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "priceText", type =
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "promotionPriceText", type =
      GraphQLString.type
    ).build()
  )
}
