/*
 * Continue callback for the mandate-enabled dashboard preview that ignores the selected
 * beneficiary and does nothing.
 */
package com.webank.ui.payment.dashboard

import com.webank.ui.payment.accounts.model.AccountUiModel

data object PaymentDashboardContentWithMandatePreviewOnContinue : Function1<AccountUiModel.External, Unit> {
    override fun invoke(selectedBeneficiary: AccountUiModel.External) {
    }
}
