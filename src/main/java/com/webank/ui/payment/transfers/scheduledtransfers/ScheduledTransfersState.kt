/*
 * Models the screen's load cycle for scheduled transfers: idle, loading, an error with no detail,
 * or a list of results.
 */
package com.webank.ui.payment.transfers.scheduledtransfers

import com.webank.ui.payment.transfers.uimodel.ScheduledTransferUi

sealed class ScheduledTransfersState {
    data object Idle: ScheduledTransfersState()

    data object Loading: ScheduledTransfersState()

    data class Success(
        val scheduledPayments: List<ScheduledTransferUi>,
        val hasNext: Boolean,
    ): ScheduledTransfersState()

    data object Error: ScheduledTransfersState()
}
