package com.webank.ui.payment.beneficiary.add

/**
 * Kicks off the beneficiary creation flow.
 *
 * Captured state: [viewModel].
 */
internal class OnAddBeneficiaryAction(
    private val viewModel: AddBeneficiaryViewModel,
) : () -> Unit {
    override fun invoke() {
        // The action keeps no state, so any guard against repeated taps has to live in the view
        // model.
        viewModel.onAddBeneficiary()
    }
}
