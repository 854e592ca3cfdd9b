/*
 * Captures every argument of one TransferContentStateContents call, namely the form state, the
 * reason text and eight callbacks, so the composer can repeat that call on recomposition; invoke
 * forwards them in their original order.
 */
package com.webank.ui.payment.transfer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart block that recomposes [TransferContentStateContents] with the captured arguments.
 */
class TransferContentStateContentsContent internal constructor(
    private val `$uiState`: FillTransferInformationState,
    private val `$reason`: String,
    private val `$onBack`: () -> Unit,
    private val `$onNext`: () -> Unit,
    private val `$onReasonChange`: (String) -> Unit,
    private val `$onToggle`: (Boolean) -> Unit,
    private val `$onCancel`: () -> Unit,
    private val `$onRetry`: () -> Unit,
    private val `$onAmountChange`: (Long?) -> Unit,
    private val `$onInfoClick`: () -> Unit,
    private val `$changed`: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(`$composer`: Composer?, `$force`: Int?) {
        // The order must match the signature of TransferContentStateContents, because several
        // callbacks share the type () -> Unit and a swap would still compile; the composer and the
        // updated flags go last.
        TransferContentStateContents(
            `$uiState`,
            `$reason`,
            `$onBack`,
            `$onNext`,
            `$onReasonChange`,
            `$onToggle`,
            `$onCancel`,
            `$onRetry`,
            `$onAmountChange`,
            `$onInfoClick`,
            `$composer`,
            updateChangedFlags(`$changed` or 1),
        )
    }
}
