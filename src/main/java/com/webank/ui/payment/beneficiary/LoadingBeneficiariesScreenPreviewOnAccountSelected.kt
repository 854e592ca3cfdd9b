/*
 * Handler for a chosen external account that ignores its argument and does nothing.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

internal object LoadingBeneficiariesScreenPreviewOnAccountSelected : (AccountUiModel.External) -> Unit {
    override fun invoke(it: AccountUiModel.External) {}
}
