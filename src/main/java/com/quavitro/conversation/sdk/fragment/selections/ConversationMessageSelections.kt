/*
 * Chooses the fields for a conversation message by its concrete type. After the non-null
 * __typename, one fragment applies the ParticipantConversationMessage fields and another the
 * SystemMessage fields. Both read named field lists instead of a selections getter.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object ConversationMessageSelections {
  private val __root = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "ParticipantConversationMessage",
      possibleTypes = listOf("ParticipantConversationMessage")
    ).selections(ParticipantConversationMessageSelections.participantConversationMessageFields).build(),
    CompiledFragment.Builder(
      typeCondition = "SystemMessage",
      possibleTypes = listOf("SystemMessage")
    ).selections(SystemMessageSelections.systemMessageFields).build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
