package com.webank.ui.payment.beneficiary.add

/**
 * Triggers IBAN validation.
 *
 * Captured state: [viewModel].
 */
internal class ValidateIbanFieldAction(
    private val viewModel: AddBeneficiaryViewModel,
) : () -> Unit {
    override fun invoke() {
        // The two flags are positional; keep this order if the view model signature changes.
        viewModel.validateIbanField(true, false)
    }
}
