/*
 * No-argument action that passes the Success state's selected beneficiary, if any, on to a
 * callback.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

internal class BeneficiariesStateContentsLambda(
    private val onAccountSelected: (AccountUiModel.External) -> Unit,
    private val state: BeneficiariesState
) : () -> Unit {
    override fun invoke() {
        (state as BeneficiariesState.Success).selectedBeneficiary?.let(onAccountSelected)
    }
}
