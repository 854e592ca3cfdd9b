/*
 * Tracking events raised from a product detail page. Most are singletons with no payload. PDF
 * retrieval and FAQ clicks are data classes that carry an optional detail.
 */
package com.webank.ui.credit.tracking

internal sealed class ProductDetailsTrackingEvent : CreditInsuranceEvent() {
    data object SubscriptionClick : ProductDetailsTrackingEvent()

    data object CardInsuranceServicesAccess : ProductDetailsTrackingEvent()

    data object HelpLineCall : ProductDetailsTrackingEvent()

    internal sealed class SubscriptionStepsBrowsing : ProductDetailsTrackingEvent() {
        data object Credit : SubscriptionStepsBrowsing()

        data object Insurance : SubscriptionStepsBrowsing()
    }

    /**
     * The event name defaults to null, so the event can be built without one. Data-class equality
     * includes this field.
     */
    data class PdfRetrieval(
        val eventName : String? =null
    )
        : ProductDetailsTrackingEvent()

    /**
     * The question number is nullable and defaults to null, so callers may leave it out.
     */
    data class FaqAnswerClick(
        val questionNumber: Int ? = null
    )
        : ProductDetailsTrackingEvent()
}
