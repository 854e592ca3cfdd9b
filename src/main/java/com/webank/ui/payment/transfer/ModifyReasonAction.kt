/*
 * Logs the modify-reason tap, then opens the reason bottom sheet, both inside one coroutine on the
 * given scope.
 */
package com.webank.ui.payment.transfer

import androidx.compose.material.ModalBottomSheetState

import com.webank.analytics.core.model.event.PaymentEventTag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ModifyReasonAction(
    private val scope: CoroutineScope,
    private val viewModel: FillTransferInformationViewModel,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // The sheet's show call suspends, so it has to run inside launch.
        scope.launch {
            viewModel.analyticsTracker.trackEvent(PaymentEventTag.TransferModifyReasonButton, null)
            sheetState.show()
        }
    }
}
