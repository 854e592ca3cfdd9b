/*
 * Forwards a beneficiary id from the UI to the view model's deleteBeneficiaries.
 */
package com.webank.ui.payment.beneficiary

internal class BeneficiaryDeleteRequest(
    private val viewModel: BeneficiariesViewModel,
) : (String) -> Unit {
    override fun invoke(beneficiaryId: String) {
        viewModel.deleteBeneficiaries(beneficiaryId)
    }
}
