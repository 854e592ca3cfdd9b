/*
 * Runs after a beneficiary is added and clears the outcome of that action from the screen state.
 * It acts only while uiState holds Success. It calls onBeneficiaryAddSuccess when the result is
 * ADD_SUCCESS and then writes a new state.
 */
package com.webank.ui.payment.beneficiary

import com.webank.ui.payment.beneficiary.snackbar.BeneficiaryActionResult

import kotlinx.coroutines.flow.update

internal class BeneficiaryAddSuccessHandler(
    private val viewModel: BeneficiariesViewModel,
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            (uiState.value as? BeneficiariesState.Success)?.let {
                if (it.beneficiaryActionResult == BeneficiaryActionResult.ADD_SUCCESS) {
                    // The when below reads uiState again, so it resets whatever state this call
                    // leaves behind.
                    onBeneficiaryAddSuccess()
                }
                // Clears the action result, keeping the list and the refreshing flag.
                when (val state = uiState.value) {
                    is BeneficiariesState.Success -> {
                        // The lambda ignores the current value and builds from the snapshot taken
                        // by the when, so any change made in between is overwritten.
                        uiState.update { _ ->
                            BeneficiariesState.Success(
                                state.beneficiaries, false, null, false, state.isRefreshing, null
                            )
                        }
                    }

                    is BeneficiariesState.Empty -> {
                        uiState.update { _ -> BeneficiariesState.Empty(null) }
                    }

                    else -> {}
                }
            }
        }
    }
}
