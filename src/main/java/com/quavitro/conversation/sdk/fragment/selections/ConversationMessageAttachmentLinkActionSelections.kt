/*
 * Selects a link action's url as a non-null URI scalar and its title as a non-null string. The
 * link-action branch of ConversationMessageAttachmentActionSelections uses it.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.URI

object ConversationMessageAttachmentLinkActionSelections {
  private val __root = listOf(
    CompiledField.Builder("url", URI.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
