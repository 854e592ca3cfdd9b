/*
 * Re-runs TransferDetailsText with the captured text, passing the stored flags with the lowest bit
 * set through updateChangedFlags; the changed argument is unused.
 */
package com.webank.ui.payment.summary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class SummaryTransferDetailsTextRestartAction(
    private val text: String,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TransferDetailsText(text, composer, updateChangedFlags(flags or 0b1))
    }
}
