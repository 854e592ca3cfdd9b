/*
 * Builds the Apollo descriptor for OutboundMessageSentSystemAttachment, one member of
 * SystemConversationMessageAttachment's union.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class OutboundMessageSentSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("OutboundMessageSentSystemAttachment").build()
  }
}
