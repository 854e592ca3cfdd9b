/*
 * Declares the two fields read for a link attachment, which
 * ParticipantConversationMessageAttachmentSelections uses under its LinkAttachment fragment.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.URI

object LinkAttachmentSelections {
  /**
   * url is typed URI and title is typed String, and both wrap notNull, so neither may be null in a
   * matching response.
   */
  @JvmField
  val linkAttachmentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url", type =
      URI.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title", type =
      GraphQLString.type.notNull()
    ).build()
  )
}
