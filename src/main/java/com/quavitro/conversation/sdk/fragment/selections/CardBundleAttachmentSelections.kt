/*
 * Declares the GraphQL selection for a bundle of cards: an optional title, a required actionType
 * enum value and a required list of cards. Each card reuses CardAttachmentSelections.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.CardAttachment
import com.quavitro.conversation.sdk.type.CardBundleAttachmentActionType
import com.quavitro.conversation.sdk.type.GraphQLString

object CardBundleAttachmentSelections {
  /**
   * Each card selects __typename and then the CardAttachment fields, under a fragment whose only
   * possible type is CardAttachment.
   */
  private val __cards = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "CardAttachment",
      possibleTypes = listOf("CardAttachment")
    ).selections(CardAttachmentSelections.selections).build()
  )

  /**
   * Only title may be null. actionType, the cards list and each of its elements are non-null.
   */
  private val __root = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("actionType",
        CardBundleAttachmentActionType.enumType.notNull()).build(),
    CompiledField.Builder("cards",
        CardAttachment.type.notNull().list().notNull()).selections(__cards)
        .build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
