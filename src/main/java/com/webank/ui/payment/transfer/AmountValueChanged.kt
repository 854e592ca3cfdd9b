/*
 * Handles each edit of the amount text. It re-validates the amount, picks a balance status and
 * writes both into the success state. It does nothing while the screen is in any other state.
 */
package com.webank.ui.payment.transfer

import com.webank.ui.payment.common.DebtorBalanceStatus

import kotlinx.coroutines.flow.update

internal class AmountValueChanged(
    private val viewModel: FillTransferInformationViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        (viewModel.uiState.value as? FillTransferInformationState.Success)
            ?.let { state: FillTransferInformationState.Success ->
                val reason = state.reason.state
                // Validation runs on a copy that holds the new text, because the stored state
                // still has the old amount.
                val currentAmountState = viewModel.validateAmount(state.copy(amountValue = it))
                // If the field was already marked as editing, the balance status is held at
                // DEFAULT instead of being computed from the new amount.
                val balanceStatus = if (state.isAmountFieldEditing) {
                    DebtorBalanceStatus.DEFAULT
                } else {
                    viewModel.debtorBalanceStatus(currentAmountState)
                }
                viewModel.uiState.update { _ ->
                    state.copy(
                        isFormValid = viewModel.isFormValid(currentAmountState, reason),
                        amountValue = it,
                        amountState = currentAmountState,
                        isAmountFieldEditing = true,
                        debtorBalanceStatus = balanceStatus,
                    )
                }
            }
    }
}
