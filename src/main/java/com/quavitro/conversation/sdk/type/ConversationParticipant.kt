/*
 * Declares the ConversationParticipant union of six object types, Visitor through Expert, and
 * initialises each member's descriptor on first read.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.UnionType

class ConversationParticipant {
  companion object {
    val type: UnionType = UnionType("ConversationParticipant", Visitor.type, ThirdPartyAccount.type, IbbuManager.type, Professional.type, Bot.type, Expert.type)
  }
}
