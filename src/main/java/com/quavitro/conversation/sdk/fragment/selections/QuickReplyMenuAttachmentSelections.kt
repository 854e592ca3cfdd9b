/*
 * Lists the fields read for a quick reply menu attachment: a non-null message and its choices.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object QuickReplyMenuAttachmentSelections {
  /**
   * choices is a non-null list of non-null strings, so a menu with no choices comes back as an
   * empty list, never as null or with null items.
   */
  @JvmField
  val quickReplyMenuAttachmentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message", type =
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "choices", type =
      GraphQLString.type.notNull().list().notNull()
    ).build()
  )
}
