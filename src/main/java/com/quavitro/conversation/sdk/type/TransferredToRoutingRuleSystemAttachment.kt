/*
 * Builds the Apollo descriptor for TransferredToRoutingRuleSystemAttachment, a
 * SystemConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class TransferredToRoutingRuleSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("TransferredToRoutingRuleSystemAttachment").build()
  }
}
