/*
 * Exposes one Apollo ObjectType descriptor named FileBundleAttachment, a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class FileBundleAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("FileBundleAttachment").build()
  }
}
