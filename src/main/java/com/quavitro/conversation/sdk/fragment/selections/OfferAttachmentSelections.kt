/*
 * Lists the four fields read for an offer attachment, which the OfferAttachment fragment in
 * ParticipantConversationMessageAttachmentSelections uses.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.URI
import com.quavitro.conversation.sdk.type.URL

object OfferAttachmentSelections {
  /**
   * All four fields are non-null. imageUrl is typed URL while url is typed URI, so the two link
   * fields are handled under different types.
   */
  @JvmField
  val offerAttachmentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title", type =
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl", type =
      URL.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url", type =
      URI.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description", type =
      GraphQLString.type.notNull()
    ).build()
  )
}
