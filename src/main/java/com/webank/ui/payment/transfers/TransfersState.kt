/*
 * Screen state combining mandate and scheduled-transfer load states with the scheduled transfers
 * feature flag value.
 */
package com.webank.ui.payment.transfers

import com.webank.ui.payment.transfers.mandate.MandatesState
import com.webank.ui.payment.transfers.scheduledtransfers.ScheduledTransfersState

data class TransfersState(
    val mandatesState: MandatesState,
    val scheduledTransfersState: ScheduledTransfersState,
    val isScheduledTransfersFeatureActive: Boolean,
)
