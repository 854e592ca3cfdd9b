/*
 * Selects an image attachment's non-null fileName, mimeType and url. These are the same three
 * fields and types that FileAttachmentSelections requests for a file.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.URI

object ImageAttachmentSelections {
  private val __root = listOf(
    CompiledField.Builder("fileName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("mimeType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("url", URI.type.notNull()).build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
