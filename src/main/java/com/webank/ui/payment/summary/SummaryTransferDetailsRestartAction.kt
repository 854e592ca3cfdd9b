/*
 * Re-runs TransferDetails with the captured model when Compose restarts it, ignoring changed and
 * passing the stored flags with the lowest bit set through updateChangedFlags.
 */
package com.webank.ui.payment.summary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.webank.ui.payment.workflow.model.TransferUiModel

private class SummaryTransferDetailsRestartAction(
    private val model: TransferUiModel,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TransferDetails(model, composer, updateChangedFlags(flags or 0b1))
    }
}
