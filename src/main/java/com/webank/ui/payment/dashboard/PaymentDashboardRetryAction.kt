package com.webank.ui.payment.dashboard

import com.webank.analytics.core.model.event.PaymentEventTag

/**
 * Retry handler; the analytics event is always sent before the reload starts.
 */
internal class PaymentDashboardRetryAction(
    private val model: PaymentDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        model.analyticsTracker.trackEvent(
            screenTag = null,
            eventTag = PaymentEventTag.DashboardRetryButton
        )
        // Reloads the dashboard state in the view model's scope
        model.getPaymentDashboardState()
    }
}
