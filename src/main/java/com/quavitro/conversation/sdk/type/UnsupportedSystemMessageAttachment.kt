/*
 * Builds the Apollo descriptor for UnsupportedSystemMessageAttachment, the last
 * SystemConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class UnsupportedSystemMessageAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("UnsupportedSystemMessageAttachment").build()
  }
}
