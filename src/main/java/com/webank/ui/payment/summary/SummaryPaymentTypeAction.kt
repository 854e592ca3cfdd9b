/*
 * Applies the payment type the user picked to the current Success state and closes the modal.
 */
package com.webank.ui.payment.summary

import com.webank.repo.payment.model.PaymentType
import kotlinx.coroutines.flow.update

internal class SummaryPaymentTypeAction(private val viewModel: SummaryViewModel) : (PaymentType) -> Unit {
    override fun invoke(type: PaymentType) {
        (viewModel.stateFlow.value as? SummaryState.Success)?.let { state ->
            viewModel.stateFlow.update {
                // Only PaymentType.INST selects instant payment; any other type clears the flag,
                // which later feeds isInstant in the confirm action's request.
                state.copy(
                    isInstantPaymentSelected = type == PaymentType.INST,
                    showModal = false
                )
            }
        }
    }
}
