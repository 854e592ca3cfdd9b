/*
 * Branches the selection for an attachment action on its concrete type. __typename comes first,
 * then one fragment for link actions and one for select actions, and each fragment applies only
 * when the returned type name equals its single possible type.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object ConversationMessageAttachmentActionSelections {
  /**
   * An object of any other type gets only __typename.
   */
  private val __root = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "ConversationMessageAttachmentLinkAction",
      possibleTypes = listOf("ConversationMessageAttachmentLinkAction")
    ).selections(ConversationMessageAttachmentLinkActionSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "ConversationMessageAttachmentSelectAction",
      possibleTypes = listOf("ConversationMessageAttachmentSelectAction")
    ).selections(ConversationMessageAttachmentSelectActionSelections.selections).build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
