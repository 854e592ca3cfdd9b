/*
 * Hides the summary modal by copying the current Success state with showModal false; any other
 * state is left unchanged.
 */
package com.webank.ui.payment.summary

import kotlinx.coroutines.flow.update

internal class SummaryDismissModalAction(private val viewModel: SummaryViewModel) : () -> Unit {
    override fun invoke() {
        (viewModel.stateFlow.value as? SummaryState.Success)?.let { state ->
            viewModel.stateFlow.update { state.copy(showModal = false) }
        }
    }
}
