/*
 * Exposes one Apollo ObjectType descriptor for FailedApplePayPaymentResponseAttachment, a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class FailedApplePayPaymentResponseAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("FailedApplePayPaymentResponseAttachment").build()
  }
}
