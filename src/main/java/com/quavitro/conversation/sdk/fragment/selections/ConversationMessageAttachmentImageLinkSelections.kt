/*
 * Selects an image link's url as a non-null URL scalar and its description as a non-null string,
 * so both must be present in each response.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.URL

object ConversationMessageAttachmentImageLinkSelections {
  private val __root = listOf(
    CompiledField.Builder("url", URL.type.notNull()).build(),
    CompiledField.Builder("description", GraphQLString.type.notNull()).build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
