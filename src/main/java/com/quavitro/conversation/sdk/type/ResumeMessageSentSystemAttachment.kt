/*
 * Builds the Apollo descriptor for ResumeMessageSentSystemAttachment, a
 * SystemConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ResumeMessageSentSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("ResumeMessageSentSystemAttachment").build()
  }
}
