/*
 * Handles deselection by passing the beneficiary to setSelectedBeneficiary with show set to false,
 * the counterpart of BeneficiarySelected.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.accounts.model.AccountUiModel

internal class BeneficiaryDeselected(
    private val viewModel: BeneficiariesViewModel,
) : (AccountUiModel.External) -> Unit {
    override fun invoke(beneficiary: AccountUiModel.External) {
        viewModel.setSelectedBeneficiary(beneficiary = beneficiary, show = false)
    }
}
