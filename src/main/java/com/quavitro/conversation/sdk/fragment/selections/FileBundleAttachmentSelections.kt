/*
 * Selects a file bundle as a single required list field, attachments, whose elements are non-null.
 * Each element asks for __typename and then the FileAttachment fields, under a fragment limited to
 * that one type.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.FileAttachment
import com.quavitro.conversation.sdk.type.GraphQLString

object FileBundleAttachmentSelections {
  private val __attachments = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "FileAttachment",
      possibleTypes = listOf("FileAttachment")
    ).selections(FileAttachmentSelections.selections).build()
  )

  /**
   * An empty list still satisfies the non-null types; only a null list or a null element breaks
   * them.
   */
  private val __root = listOf(
    CompiledField.Builder("attachments",
        FileAttachment.type.notNull().list().notNull()).selections(__attachments)
        .build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
