/*
 * Click handler for the beneficiaries button: it records an analytics event, then passes the view
 * model's current internal account to onSelect.
 */
package com.webank.ui.payment.dashboard

import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.ui.payment.accounts.model.AccountUiModel

internal class PaymentDashboardBeneficiariesAction(
    private val model: PaymentDashboardViewModel,
    private val onSelect: (AccountUiModel.Internal) -> Unit
) : () -> Unit {
    override fun invoke() {
        model.analyticsTracker.trackEvent(
            screenTag = null,
            eventTag = PaymentEventTag.BeneficiariesButton
        )
        val currentAccount = model.currentAccount
        // With no current account, the event is still tracked but onSelect is never called.
        if (currentAccount != null) {
            onSelect(currentAccount)
        }
    }
}
