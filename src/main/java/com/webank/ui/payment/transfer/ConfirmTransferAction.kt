/*
 * Builds the confirm handler for a success state. It logs the validation tap first, then passes
 * the reason, date, scheduled flag and amount to the caller in that order.
 */
package com.webank.ui.payment.transfer

import androidx.compose.runtime.State

import com.webank.analytics.core.model.event.PaymentEventTag

internal class ConfirmTransferAction(
    private val uiState: State<FillTransferInformationState>,
    private val viewModel: FillTransferInformationViewModel,
    private val onConfirm: (String, String, Boolean, String) -> Unit,
    private val defaultName: String,
) : () -> Unit {
    override fun invoke() {
        (uiState.value as? FillTransferInformationState.Success)
            ?.let { state: FillTransferInformationState.Success ->
                viewModel.analyticsTracker.trackEvent(PaymentEventTag.TransferValidationButton, null)
                // A blank reason, such as one made only of spaces, is replaced by defaultName.
                onConfirm(
                    state.reason.value.takeIf { it.isNotBlank() } ?: defaultName,
                    state.date,
                    state.isScheduled,
                    state.amountValue
                )
            }
    }
}
