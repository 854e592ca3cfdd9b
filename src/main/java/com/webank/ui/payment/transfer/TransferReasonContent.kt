/*
 * Stores the flags, reason text and click callback of one TransferReason call so the composer can
 * repeat it on recomposition.
 */
package com.webank.ui.payment.transfer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart block that recomposes [TransferReason] with the captured arguments.
 */
class TransferReasonContent internal constructor(
    private val `$changed`: Int,
    private val `$reason`: String,
    private val `$onClick`: () -> Unit,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(`$composer`: Composer?, `$force`: Int?) {
        // Ignores $force and reuses the captured flags with the lowest bit set.
        TransferReason(updateChangedFlags(`$changed` or 1), `$composer`, `$reason`, `$onClick`)
    }
}
