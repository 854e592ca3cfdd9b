/*
 * Handles selection by passing the beneficiary to setSelectedBeneficiary with show set to true,
 * the counterpart of BeneficiaryDeselected.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

internal class BeneficiarySelected(
    private val viewModel: BeneficiariesViewModel,
) : (AccountUiModel.External) -> Unit {
    override fun invoke(beneficiary: AccountUiModel.External) {
        viewModel.setSelectedBeneficiary(beneficiary = beneficiary, show = true)
    }
}
