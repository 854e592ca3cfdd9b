/*
 * Exposes a single Apollo ObjectType descriptor for ApplePayPaymentRequestedAttachment, one of the
 * ConversationMessageAttachment union members.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ApplePayPaymentRequestedAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("ApplePayPaymentRequestedAttachment").build()
  }
}
