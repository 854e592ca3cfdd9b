/*
 * Handles the modify-reason button: it logs its analytics event, then opens the modal by setting
 * showModal on the current Success state.
 */
package com.webank.ui.payment.summary

import com.webank.analytics.core.model.event.PaymentEventTag
import kotlinx.coroutines.flow.update

internal class SummaryModifyReasonAction(private val viewModel: SummaryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            // Logged even when the state is Loading or Error and no modal opens.
            analyticsTracker.trackEvent(PaymentEventTag.TransferModifyReasonButton, null)

            (stateFlow.value as? SummaryState.Success)?.let { state ->
                stateFlow.update { state.copy(showModal = true) }
            }
        }
    }
}
