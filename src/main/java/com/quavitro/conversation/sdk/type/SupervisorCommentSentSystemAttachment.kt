/*
 * Builds the Apollo descriptor for SupervisorCommentSentSystemAttachment, a
 * SystemConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SupervisorCommentSentSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupervisorCommentSentSystemAttachment").build()
  }
}
