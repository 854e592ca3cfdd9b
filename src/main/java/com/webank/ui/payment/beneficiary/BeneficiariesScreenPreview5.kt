/*
 * Singleton callback taking an AccountUiModel.External; it ignores the argument and has no effect.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

internal object BeneficiariesScreenPreview5 : (AccountUiModel.External) -> Unit {
    override fun invoke(it: AccountUiModel.External) {}
}
