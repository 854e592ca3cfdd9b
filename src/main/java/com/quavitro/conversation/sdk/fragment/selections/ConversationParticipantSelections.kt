/*
 * Builds the selection for a conversation participant, which can be one of six concrete types:
 * Bot, Expert, IbbuManager, Professional, ThirdPartyAccount or Visitor. __typename is requested
 * first, and each type then gets its own fragment whose possible types hold only that type.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object ConversationParticipantSelections {
  /**
   * The Bot, Expert and IbbuManager selections add nothing beyond __typename, so for those three
   * the type name alone tells the participants apart. Professional and ThirdPartyAccount come from
   * named field lists.
   */
  private val __root = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Bot",
      possibleTypes = listOf("Bot")
    ).selections(BotSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "Expert",
      possibleTypes = listOf("Expert")
    ).selections(ExpertSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "IbbuManager",
      possibleTypes = listOf("IbbuManager")
    ).selections(IbbuManagerSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "Professional",
      possibleTypes = listOf("Professional")
    ).selections(ProfessionalSelections.professionalFields).build(),
    CompiledFragment.Builder(
      typeCondition = "ThirdPartyAccount",
      possibleTypes = listOf("ThirdPartyAccount")
    ).selections(ThirdPartyAccountSelections.thirdPartyAccountFields).build(),
    CompiledFragment.Builder(
      typeCondition = "Visitor",
      possibleTypes = listOf("Visitor")
    ).selections(VisitorSelections.selections).build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
