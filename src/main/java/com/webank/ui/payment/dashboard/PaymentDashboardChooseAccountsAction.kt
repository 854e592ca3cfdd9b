/*
 * Click handler that records the choose-accounts analytics event on the view model's tracker and
 * then runs onClick, in that order.
 */
package com.webank.ui.payment.dashboard

import com.webank.analytics.core.model.event.PaymentEventTag

internal class PaymentDashboardChooseAccountsAction(
    private val model: PaymentDashboardViewModel,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        model.analyticsTracker.trackEvent(
            PaymentEventTag.ChooseAccountsButton,
            null
        )
        onClick.invoke()
    }
}
