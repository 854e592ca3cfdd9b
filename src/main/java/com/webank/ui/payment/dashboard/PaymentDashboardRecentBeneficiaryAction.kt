/*
 * Handler for tapping a recent beneficiary: it records an analytics event, then pairs the view
 * model's current account with the chosen external beneficiary and hands that pair to onConfirm.
 */
package com.webank.ui.payment.dashboard

import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.Accounts

internal class PaymentDashboardRecentBeneficiaryAction(
    private val model: PaymentDashboardViewModel,
    private val onConfirm: (Accounts) -> Unit
) : (AccountUiModel.External) -> Unit {
    override fun invoke(selectedBeneficiary: AccountUiModel.External) {
        model.analyticsTracker.trackEvent(
            screenTag = null,
            eventTag = PaymentEventTag.DashboardRecentBeneficiary
        )
        val currentAccount = model.currentAccount
        // With no current account, the tap is still tracked but onConfirm is skipped.
        if (currentAccount != null) {
            onConfirm(Accounts(currentAccount, selectedBeneficiary))
        }
    }
}
