/*
 * Singleton callback taking an AccountUiModel.External; it ignores the account and does nothing.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

internal object BeneficiariesScreenPreview4 : (AccountUiModel.External) -> Unit {
    override fun invoke(it: AccountUiModel.External) {}
}
