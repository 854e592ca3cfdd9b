/*
 * Selects only the non-null title, which ConversationMessageAttachmentActionSelections applies
 * when __typename is ConversationMessageAttachmentSelectAction.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object ConversationMessageAttachmentSelectActionSelections {
  private val __root = listOf(
    CompiledField.Builder("title", GraphQLString.type.notNull()).build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
