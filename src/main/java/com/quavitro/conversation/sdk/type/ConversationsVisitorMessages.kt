package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class ConversationsVisitorMessages {
  companion object {
    /**
     * Companion value, created once when the companion object is first initialised.
     */
    val conversationsVisitorMessagesType: ObjectType = a_2.j("ConversationsVisitorMessages")
  }
}
