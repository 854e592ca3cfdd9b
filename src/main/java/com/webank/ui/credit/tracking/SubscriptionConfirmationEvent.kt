/*
 * Tracking events from the subscription confirmation screen: opening the product synthesis, going
 * back to the offers, or reaching assistance by phone or FAQ.
 */
package com.webank.ui.credit.tracking

internal sealed class SubscriptionConfirmationEvent : CreditInsuranceEvent() {
    /**
     * Split into credit and insurance variants so that one sealed type covers both product kinds.
     */
    internal sealed class ProductSynthesisAccess : SubscriptionConfirmationEvent() {
        data object Credit : ProductSynthesisAccess()

        data object Insurance : ProductSynthesisAccess()
    }

    data object BackToOffers : SubscriptionConfirmationEvent()

    data object AssistanceCalling : SubscriptionConfirmationEvent()

    data object AssistanceFaqRedirection : SubscriptionConfirmationEvent()
}
