package com.webank.ui.payment.beneficiary.add

/**
 * Resets the authentication state.
 *
 * Captured state: [viewModel].
 */
internal class ResetAuthAction(
    private val viewModel: AddBeneficiaryViewModel,
) : () -> Unit {
    /**
     * Stateless, so calling it repeatedly just repeats the view model reset.
     */
    override fun invoke() = viewModel.resetState()
}
