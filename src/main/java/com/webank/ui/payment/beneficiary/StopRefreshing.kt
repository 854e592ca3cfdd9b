/*
 * Ends a refresh by rebuilding the Success state from its list with isRefreshing set to false.
 * Every other field takes its constructor default, and a state that is not Success is left alone.
 */
package com.webank.ui.payment.beneficiary

import kotlinx.coroutines.flow.update

internal class StopRefreshing(
    private val viewModel: BeneficiariesViewModel,
) : () -> Unit {
    override fun invoke() {
        (viewModel.uiState.value as? BeneficiariesState.Success)?.let { success ->
            viewModel.uiState.update { _ ->
                BeneficiariesState.Success(
                    beneficiaries = success.beneficiaries,
                    isRefreshing = false
                )
            }
        }
    }
}
