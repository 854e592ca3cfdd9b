/*
 * Builds the Apollo descriptor for SuccessfulApplePayPaymentResponseAttachment, an object type
 * without interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SuccessfulApplePayPaymentResponseAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("SuccessfulApplePayPaymentResponseAttachment").build()
  }
}
