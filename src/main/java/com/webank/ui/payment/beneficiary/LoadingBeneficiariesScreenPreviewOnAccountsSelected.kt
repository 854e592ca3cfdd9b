/*
 * Receives an external account and ignores it, so invoking it has no effect.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

internal object LoadingBeneficiariesScreenPreviewOnAccountsSelected : (AccountUiModel.External) -> Unit {
    override fun invoke(it: AccountUiModel.External) {}
}
