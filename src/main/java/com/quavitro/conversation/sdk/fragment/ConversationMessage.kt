/*
 * Message data: the raw typename plus two nullable fragment views, filled only when the typename
 * matches.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class ConversationMessage(
  val __typename: String,
  val participantConversationMessage: ParticipantConversationMessage?,
  val systemMessage: SystemMessage?
) : Fragment.Data
