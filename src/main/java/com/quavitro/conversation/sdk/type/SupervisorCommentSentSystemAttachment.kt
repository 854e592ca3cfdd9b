package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SupervisorCommentSentSystemAttachment {
  companion object {
    /**
     * Listed as a member of SystemConversationMessageAttachment through this objectType property.
     */
    val objectType: ObjectType = ObjectType.Builder("SupervisorCommentSentSystemAttachment").build()
  }
}
