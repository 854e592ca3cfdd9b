package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

/**
 * Passed as onAccountSelected in the preview; the account is ignored.
 */
internal object NoBeneficiaryScreenPreviewOnAccountSelected : Function1<AccountUiModel.External, Unit> {
    override fun invoke(it: AccountUiModel.External) {
        // no-op
    }
}
