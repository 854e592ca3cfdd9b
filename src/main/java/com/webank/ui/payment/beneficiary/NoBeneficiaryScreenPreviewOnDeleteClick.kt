package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

/**
 * Passed as onDeleteClick in the preview; the account is ignored.
 */
internal object NoBeneficiaryScreenPreviewOnDeleteClick : Function1<AccountUiModel.External, Unit> {
    override fun invoke(it: AccountUiModel.External) {
        // no-op
    }
}
