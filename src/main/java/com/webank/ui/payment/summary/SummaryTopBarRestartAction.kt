/*
 * Re-runs TopBarWithProgressBar with its captured state, click handler and flags when Compose
 * restarts that composable.
 */
package com.webank.ui.payment.summary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

private class SummaryTopBarRestartAction(
    private val state: State<SummaryState>,
    private val onClick: () -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored flags, with the lowest bit set, go
        // through updateChangedFlags instead.
        TopBarWithProgressBar(state, onClick, composer, updateChangedFlags(flags or 0b1))
    }
}
