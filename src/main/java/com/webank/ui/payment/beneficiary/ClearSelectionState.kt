package com.webank.ui.payment.beneficiary

import kotlinx.coroutines.flow.update

/**
 * Does nothing unless the current state is Success, so every other state stays untouched.
 */
internal class ClearSelectionState(
    private val viewModel: BeneficiariesViewModel,
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            (uiState.value as? BeneficiariesState.Success)?.let {
                // Keeps only the beneficiary list; the other flags and the selection are reset.
                uiState.update { _ ->
                    BeneficiariesState.Success(it.beneficiaries, false, null, false, false)
                }
            }
        }
    }
}
