/*
 * Compose previews that render the transfers UI from fixed state with no-op callbacks. The first
 * shows only the section chips, with the scheduled transfer chip selected. The other three pass
 * TransferContent a TransfersState built from the sample lists mandates, longTransferList and
 * shortTransferList. Each variant changes only the mandate state, the transfer list and the undo
 * flag.
 */
package com.webank.ui.payment.transfers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.transfers.mandate.MandatesState
import com.webank.ui.payment.transfers.scheduledtransfers.ScheduledTransfersState

@Composable
@Preview
fun TransfersScreenPreviews() {
    // The chip state is remembered but not changed here, because onChipClick does nothing, so the
    // preview stays on the scheduled transfer chip.
    val selectedChip by remember { mutableStateOf(SelectedChip.SCHEDULED_TRANSFER) }
    Box(modifier = Modifier.padding(BFBTheme.dimens.padding)) {
        TransfersSections(
            modifier = Modifier,
            selectedChip = selectedChip,
            chips = chipLabels(),
            onChipClick = {}
        )
    }
}

/**
 * All callbacks are empty lambdas, so taps in the preview have no effect on the state shown.
 */
@Composable
@Preview
fun TransfersScreenPreviewsScreen() {
    // Undo button enabled
    Box(modifier = Modifier
        .padding(BFBTheme.dimens.padding)) {
        // A successful mandate list with the long transfer list shows a filled scheduled section
        // alongside the undo button.
        TransferContent(
            sectionChips = chipLabels(),
            state = TransfersState(
                mandatesState = MandatesState.Success(mandates),
                scheduledTransfersState = ScheduledTransfersState.Success(longTransferList, true),
                showUndoCancelButton = true
            ),
            onSelectedChip = {},
            onApprove = {},
            onModify = {},
            onDelete = {},
            onEdit = {},
            onUndo = {},
            onUpdate = {}
        )
    }
}

@Composable
@Preview
fun TransfersScreenPreviewsScreenEmpty() {
    // Undo button enabled
    Box(modifier = Modifier
        .padding(BFBTheme.dimens.padding)) {
        // Mandates still loading while scheduled transfers succeed with an empty list shows both
        // the loading and the empty cases in one view.
        TransferContent(
            sectionChips = chipLabels(),
            state = TransfersState(
                mandatesState = MandatesState.Loading,
                scheduledTransfersState = ScheduledTransfersState.Success(emptyList(), true),
                showUndoCancelButton = true
            ),
            onSelectedChip = {},
            onApprove = {},
            onModify = {},
            onDelete = {},
            onEdit = {},
            onUndo = {},
            onUpdate = {}
        )
    }
}

@Composable
@Preview
fun TransfersScreenPreviewsScreenShort() {
    Box(modifier = Modifier
        .padding(BFBTheme.dimens.padding)) {
        // The short list with showUndoCancelButton set to false gives the variant without the undo
        // button.
        TransferContent(
            sectionChips = chipLabels(),
            state = TransfersState(
                mandatesState = MandatesState.Success(mandates),
                scheduledTransfersState = ScheduledTransfersState.Success(shortTransferList, true),
                showUndoCancelButton = false
            ),
            onSelectedChip = {},
            onApprove = {},
            onModify = {},
            onDelete = {},
            onEdit = {},
            onUndo = {},
            onUpdate = {}
        )
    }
}
