/*
 * Exposes one Apollo ObjectType descriptor named ListPickerAttachment, a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ListPickerAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("ListPickerAttachment").build()
  }
}
