/*
 * A no-op beneficiary-select callback for the screen preview, and it ignores its argument.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

internal object PreviewBeneficiarySelect : (AccountUiModel.External) -> Unit {
    override fun invoke(beneficiary: AccountUiModel.External) { }
}
