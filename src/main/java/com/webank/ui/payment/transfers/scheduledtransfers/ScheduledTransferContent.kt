/*
 * Renders the scheduled transfers screen from a ScheduledTransfersState. ScheduledTransferContent
 * picks a view for each state and passes the success payload and callbacks to
 * ScheduledTransfersSuccessContent. That view lays out a subtitle, then either an empty
 * placeholder or the paged list, then a create-transfer button. Callbacks pass through unchanged
 * and neither function holds state of its own.
 */
package com.webank.ui.payment.transfers.scheduledtransfers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.transfers.EmptyTransferList
import com.webank.ui.payment.transfers.longTransferList
import com.webank.ui.payment.transfers.shortTransferList
import com.webank.ui.payment.transfers.uimodel.ScheduledTransferUi

@Composable
fun ScheduledTransferContent(
  state: ScheduledTransfersState,
  onNavigationBack: () -> Unit,
  retryMandates: () -> Unit,
  onBottomListReached: () -> Unit,
  onMandateItemClick: (id: String) -> Unit,
  onCreateNewTransferClick: () -> Unit,
) {
  // Idle draws nothing, so the screen stays blank until the state moves to Loading, Success or
  // Error.
  when (state) {
    is ScheduledTransfersState.Loading -> LoadingView(visible = true)
    is ScheduledTransfersState.Success -> {
      // Arguments are positional here, so their order must match hasNext and then
      // scheduledTransfers in the callee's parameter list.
      ScheduledTransfersSuccessContent(
        state.hasNext,
        state.scheduledPayments,
        onBottomListReached,
        onMandateItemClick,
        onCreateNewTransferClick,
      )
    }
    is ScheduledTransfersState.Error -> GenericErrorScreen(
      navigateBack = onNavigationBack,
      retry = retryMandates
    )
    is ScheduledTransfersState.Idle -> Unit
  }
}

/**
 * Stateless layout: paging is driven by calling onBottomListReached, with hasNext telling the list
 * whether more pages exist.
 */
@Composable
fun ScheduledTransfersSuccessContent(
  hasNext: Boolean,
  scheduledTransfers: List<ScheduledTransferUi>,
  onBottomListReached: () -> Unit,
  onMandateItemClick: (id: String) -> Unit,
  onCreateNewTransferClick: () -> Unit,
) {
  // Background comes after padding in the modifier chain, so it fills only the inner padded area;
  // bottom padding is zero so the button can sit near the screen edge.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(
        start = BFBTheme.spacing.screenPadding,
        top = BFBTheme.spacing.sectionSpacing,
        end = BFBTheme.spacing.screenPadding,
        bottom = 0.dp,
      )
      .background(color = BFBTheme.colors.backgroundColor(), shape = RectangleShape),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(id = R.string.all_transfer_scheduled_subtitle),
      color = BFBTheme.colors.textColor(),
      style = BFBTheme.typography.subtitle
    )
    Spacer(Modifier.height(BFBTheme.spacing.screenPadding))
    // With an empty list the placeholder replaces the list, so hasNext and onBottomListReached go
    // unused in this case.
    if (scheduledTransfers.isEmpty()) {
      EmptyTransferList(
        modifier = Modifier
          .weight(1f, false)
      )
    } else {
      // The list's weight 8 and the button's weight 1 split the height left after the subtitle and
      // spacers, for example 900dp gives the list up to 800dp and the button up to 100dp;
      // fill=false lets each take less, and a long list stays within its share instead of pushing
      // the button off screen.
      ScheduledTransfers(
        modifier = Modifier
          .wrapContentWidth(Alignment.Start)
          .weight(8f, false),
        hasMoreItems = hasNext,
        onBottomListReached = onBottomListReached,
        onTransferItemClick = onMandateItemClick,
        scheduledTransfers = scheduledTransfers,
      )
    }
    Spacer(Modifier.height(BFBTheme.spacing.sectionSpacing))

    // The weight caps the button's height share, while wrapContentWidth plus CenterHorizontally
    // centres it at its natural width.
    SecondaryButton(
      modifier = Modifier
        .weight(1f, false)
        .wrapContentWidth()
        .align(Alignment.CenterHorizontally),
      text = stringResource(id = R.string.all_transfer_scheduled_transfer_create_transfer_button_label),
      startIcon = R.drawable.ic_plus,
      onClick = { onCreateNewTransferClick() },
    )
  }
}

@Preview
@Composable
private fun ScheduledTransfersEmptyContentPreview() {
  // Passes hasNext as true with an empty list to show that the empty placeholder ignores paging.
  ScheduledTransfersSuccessContent(
    hasNext = true,
    scheduledTransfers = emptyList(),
    onBottomListReached = {},
    onMandateItemClick = {},
    onCreateNewTransferClick = {},
  )
}

@Preview
@Composable
private fun ScheduledTransfersSuccessContentPreview() {
  // Short list, where the list needs less than its weighted share of the height.
  ScheduledTransfersSuccessContent(
    hasNext = true,
    scheduledTransfers = shortTransferList,
    onBottomListReached = {},
    onMandateItemClick = {},
    onCreateNewTransferClick = {},
  )
}

@Preview
@Composable
private fun ScheduledTransfersSuccessLongContentPreview() {
  // Long list, where the weight limit on the list's height decides where the button sits.
  ScheduledTransfersSuccessContent(
    hasNext = true,
    scheduledTransfers = longTransferList,
    onBottomListReached = {},
    onMandateItemClick = {},
    onCreateNewTransferClick = {},
  )
}
