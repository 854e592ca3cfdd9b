package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class ApplePayPaymentRequestedAttachment {
  companion object {
    /**
     * Member of the ConversationMessageAttachment union, like the failed and successful payment
     * responses.
     */
    val applePayPaymentRequestedAttachmentType: ObjectType =
        a_2.j("ApplePayPaymentRequestedAttachment")
  }
}
