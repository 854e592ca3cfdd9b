/*
 * Closes the date picker in the success state and keeps every other field as it was; other states
 * are ignored.
 */
package com.webank.ui.payment.transfer

import kotlinx.coroutines.flow.update

internal class ResetFormAction(
    private val viewModel: FillTransferInformationViewModel,
) : () -> Unit {
    override fun invoke() {
        (viewModel.uiState.value as? FillTransferInformationState.Success)
            ?.let { state: FillTransferInformationState.Success ->
                viewModel.uiState.update {
                    // The copy starts from the state read before update, not from the value the
                    // lambda receives.
                    state.copy(
                        showDatePicker = false,
                        debtorBalanceStatus = state.debtorBalanceStatus,
                    )
                }
            }
    }
}
