/*
 * A callback that forwards to the view model's resetSelectionState and adds nothing of its own.
 */
package com.webank.ui.payment.beneficiary

internal class ResetSelection(
    private val viewModel: BeneficiariesViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetSelectionState()
    }
}
