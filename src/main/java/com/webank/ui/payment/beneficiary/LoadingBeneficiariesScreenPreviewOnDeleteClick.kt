/*
 * Delete-click handler that receives an external account and ignores it entirely.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

internal object LoadingBeneficiariesScreenPreviewOnDeleteClick : (AccountUiModel.External) -> Unit {
    override fun invoke(it: AccountUiModel.External) {}
}
