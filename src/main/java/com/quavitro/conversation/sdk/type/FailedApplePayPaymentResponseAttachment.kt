package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class FailedApplePayPaymentResponseAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, paired with the successful payment
     * response type.
     */
    val failedApplePayPaymentResponseAttachmentType: ObjectType =
        a_2.j("FailedApplePayPaymentResponseAttachment")
  }
}
