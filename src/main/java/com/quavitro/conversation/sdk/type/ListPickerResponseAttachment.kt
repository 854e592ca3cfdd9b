/*
 * Exposes one Apollo ObjectType descriptor named ListPickerResponseAttachment, a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ListPickerResponseAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("ListPickerResponseAttachment").build()
  }
}
