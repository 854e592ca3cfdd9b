/*
 * Shared AccountUiModel.External callback that ignores its argument; the preview passes it as
 * onAccountsSelected.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

internal object NoBeneficiaryScreenPreviewLambda12 : Function1<AccountUiModel.External, Unit> {
    override fun invoke(it: AccountUiModel.External) {
        // no-op
    }
}
