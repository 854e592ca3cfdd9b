/*
 * Stores the arguments of one TopBarWithProgressBar call so the composer can repeat that call when
 * it recomposes.
 */
package com.webank.ui.payment.transfer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart block that recomposes [TopBarWithProgressBar] with the captured arguments.
 */
class TopBarWithProgressBarContent internal constructor(
    private val `$changed`: Int,
    private val `$uiState`: State<FillTransferInformationState>,
    private val `$onClick`: () -> Unit,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(`$composer`: Composer?, `$force`: Int?) {
        // The $force argument is ignored; the captured flags, with the lowest bit set, pass
        // through updateChangedFlags.
        TopBarWithProgressBar(updateChangedFlags(`$changed` or 1), `$composer`, `$uiState`, `$onClick`)
    }
}
