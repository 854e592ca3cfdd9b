/*
 * Builds the Apollo descriptor for TransferredToUserSystemAttachment, a
 * SystemConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class TransferredToUserSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("TransferredToUserSystemAttachment").build()
  }
}
