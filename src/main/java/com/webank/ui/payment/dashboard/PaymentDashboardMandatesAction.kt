/*
 * Click handler for the mandates button: it records the mandates analytics event with no screen
 * tag, then runs onClick.
 */
package com.webank.ui.payment.dashboard

import com.webank.analytics.core.model.event.PaymentEventTag

internal class PaymentDashboardMandatesAction(
    private val model: PaymentDashboardViewModel,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        model.analyticsTracker.trackEvent(
            screenTag = null,
            eventTag = PaymentEventTag.MandatesButton
        )
        onClick.invoke()
    }
}
