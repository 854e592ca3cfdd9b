package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.UnionType

class ConversationParticipant {
  companion object {
    /**
     * Six members. Bot, Expert and IbbuManager also implement the User interface.
     */
    val conversationParticipantUnionType: UnionType = UnionType("ConversationParticipant", Visitor.visitorType, ThirdPartyAccount.thirdPartyAccountType, IbbuManager.ibbuManagerType, Professional.professionalType, Bot.botType, Expert.expertType)
  }
}
