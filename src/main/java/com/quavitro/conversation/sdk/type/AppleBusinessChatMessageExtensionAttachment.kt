/*
 * Holds one Apollo ObjectType descriptor named AppleBusinessChatMessageExtensionAttachment. It is
 * built once, when the companion is first read.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class AppleBusinessChatMessageExtensionAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AppleBusinessChatMessageExtensionAttachment").build()
  }
}
