/*
 * Opens the date picker for a success state. It first re-validates the current amount and
 * recomputes the balance status from that result, then logs the calendar tap.
 */
package com.webank.ui.payment.transfer

import com.webank.analytics.core.model.event.PaymentEventTag

import kotlinx.coroutines.flow.update

internal class ShowCalendarAction(
    private val viewModel: FillTransferInformationViewModel,
) : () -> Unit {
    override fun invoke() {
        (viewModel.uiState.value as? FillTransferInformationState.Success)
            ?.let { state: FillTransferInformationState.Success ->
                val currentAmountState = viewModel.validateAmount(state)
                viewModel.uiState.update {
                    state.copy(
                        amountState = currentAmountState,
                        showDatePicker = true,
                        debtorBalanceStatus = viewModel.debtorBalanceStatus(currentAmountState),
                    )
                }
                // The event is sent after the state update, so it is logged even when the amount
                // fails validation.
                viewModel.analyticsTracker.trackEvent(PaymentEventTag.TransferShowCalenderButton, null)
            }
    }
}
