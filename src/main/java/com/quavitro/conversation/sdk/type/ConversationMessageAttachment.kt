/*
 * Declares the ConversationMessageAttachment union to Apollo, naming every concrete attachment
 * object type that a message attachment may be.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.UnionType

class ConversationMessageAttachment {
  companion object {
    /**
     * The union lists thirty-one member types. Reading this field first initialises each member's
     * companion object, so every listed type's descriptor is built too. System attachment types
     * such as ConversationClosedSystemAttachment and ConversationSnoozedSystemAttachment are not
     * members. A new attachment type joins the union only when it is added to this list.
     */
    val type: UnionType = UnionType("ConversationMessageAttachment", ImageAttachment.type, OfferAttachment.type, LinkAttachment.type, ProductAttachment.type, FileAttachment.type, QuickReplyMenuAttachment.type, ProductOfferAttachment.type, CardBundleAttachment.type, CardAttachment.type, ProductOfferBundleAttachment.type, FileBundleAttachment.type, ContextualInfosAttachment.type, ListPickerAttachment.type, ListPickerResponseAttachment.type, TimePickerAttachment.type, TimePickerResponseAttachment.type, AuthenticationRequestedAttachment.type, FailedAuthenticationResponseAttachment.type, SuccessfulAuthenticationResponseAttachment.type, ApplePayPaymentRequestedAttachment.type, FailedApplePayPaymentResponseAttachment.type, SuccessfulApplePayPaymentResponseAttachment.type, AppleBusinessChatMessageExtensionAttachment.type, ConversationBlockedAttachment.type, EscalationAcceptedAttachment.type, EscalationInvitationSentAttachment.type, EscalationEndedAttachment.type, PickedUpAttachment.type, HungUpAttachment.type, LiveAgentRequestedAttachment.type, UnsupportedAttachment.type)
  }
}
