/*
 * Exposes one Apollo ObjectType descriptor named CardBundleAttachment, also a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class CardBundleAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("CardBundleAttachment").build()
  }
}
