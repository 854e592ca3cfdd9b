/*
 * No-op onContinue callback for the mandate preview; it ignores the external beneficiary it
 * receives.
 */
package com.webank.ui.payment.dashboard

import com.webank.ui.payment.accounts.model.AccountUiModel

data object PaymentDashboardContentWithMandatePreview4 : Function1<AccountUiModel.External, Unit> {
    override fun invoke(selectedBeneficiary: AccountUiModel.External) {
    }
}
