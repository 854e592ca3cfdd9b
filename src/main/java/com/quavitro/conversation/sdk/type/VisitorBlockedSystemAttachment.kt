/*
 * Builds the Apollo descriptor for VisitorBlockedSystemAttachment, a
 * SystemConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorBlockedSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorBlockedSystemAttachment").build()
  }
}
