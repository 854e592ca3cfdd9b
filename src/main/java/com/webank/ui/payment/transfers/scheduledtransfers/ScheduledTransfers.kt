/*
 * Renders a bordered, scrollable list of scheduled transfers that supports paging and per-item
 * clicks. ScheduledTransfers lays out one ScheduledTransferItem per entry, and each item passes
 * its id to the caller's click handler. The same list state feeds
 * LazyListStateBottomReachedListener, which reports when the end is reached. ScheduledTransfers
 * forwards that report only while hasMoreItems is true. Each item shows a calendar avatar from
 * LeadingIcon, a title and a reason, and TrailingView with the amount and execution date.
 */
package com.webank.ui.payment.transfers.scheduledtransfers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import androidx.compose.foundation.BorderStroke
import com.webank.design_system.component.assets.AvatarIcon
import com.webank.design_system.component.assets.AvatarIconSize
import com.webank.design_system.component.contact.accountContact
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.transfers.firstTransfer
import com.webank.ui.payment.transfers.shortTransferList
import com.webank.ui.payment.transfers.uimodel.CreditorAccountTypeUi
import com.webank.ui.payment.transfers.uimodel.ScheduledTransferUi

// Calls onBottomMostItemReached whenever the last item becomes visible (or the list is empty).
@Composable
fun LazyListStateBottomReachedListener(
    listState: LazyListState,
    onBottomMostItemReached: () -> Unit
) {
    // The derived state is recomputed on each layout change but notifies readers only when the
    // Boolean flips, so scrolling through the middle of the list triggers nothing downstream.
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastDisplayedItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()

            // A null last item means nothing is visible, as with an empty list where
            // totalItemsCount is 0, so the first request fires at once. With 10 items, this
            // becomes true once index 9 is laid out.
            lastDisplayedItem == null ||
                    lastDisplayedItem.index == listState.layoutInfo.totalItemsCount - 1
        }
    }
    // The collector below runs for the life of the composition, so it reads the newest callback
    // through this holder instead of restarting when a new lambda arrives.
    val currentOnBottomMostItemReached = rememberUpdatedState(onBottomMostItemReached)
    // The key is the remembered state object, which never changes, so the effect starts once and
    // keeps collecting.
    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow skips values equal to the previous one, so the callback runs when the
        // bottom becomes visible and not again while it stays visible. Scrolling up and back down
        // fires it again.
        snapshotFlow { shouldLoadMore.value }
            .collect {
                if (it) {
                    currentOnBottomMostItemReached.value()
                }
            }
    }
}

@Composable
fun ScheduledTransferItem(
    transfer: ScheduledTransferUi,
    onItemClicked: ((transferId: String) -> Unit),
) {
    // Without a creditor name, fall back to the label of the account type
    val name = transfer.creditorName ?: when (transfer.creditorType) {
        // Any creditor type not listed here yields null, so with no creditor name the title
        // becomes an empty string.
        CreditorAccountTypeUi.CURRENT -> R.string.common_current_account
        CreditorAccountTypeUi.BFB_PLUS -> R.string.common_bfb_plus_account_label
        CreditorAccountTypeUi.A -> R.string.common_a_account_label
        CreditorAccountTypeUi.LDD -> R.string.common_lddds_account_label
        else -> null
    }?.let { stringResource(id = it) } ?: ""
    // A missing reason shows as an empty label rather than null.
    val reference = transfer.reason.orEmpty()
    val itemModifier = Modifier
        .padding(vertical = BFBTheme.spacing.itemVerticalPadding)
        .background(BFBTheme.colors.itemBackground(), RectangleShape)
        .composed {
            // composed gives each item its own remembered interaction source. With indication set
            // to null, a tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(indication = null, interactionSource = interactionSource) {
                onItemClicked(transfer.id)
            }
        }
        .wrapContentHeight()
    accountContact(
        modifier = itemModifier,
        titleText = name,
        label = reference,
        avatar = { LeadingIcon() },
        chevron = {
            TrailingView(
                amount = transfer.transferAmount,
                expirationDate = transfer.desiredExecutionDate
            )
        }
    )
}

@Composable
fun ScheduledTransfers(
    modifier: Modifier,
    hasMoreItems: Boolean,
    onBottomListReached: () -> Unit,
    onTransferItemClick: (transferId: String) -> Unit,
    scheduledTransfers: List<ScheduledTransferUi>
) {
    // This state is shared with the listener below, so both work from the same scroll position.
    val listState = rememberLazyListState()
    val border = BorderStroke(BFBTheme.spacing.borderWidth, BFBTheme.colors.border)
    val shape = CornerSize(BFBTheme.radius.cornerRadius)
    // Padding is applied after the border, so items are inset horizontally inside the outline.
    LazyColumn(
        modifier = modifier
            .border(border, RoundedCornerShape(shape, shape, shape, shape))
            .padding(horizontal = BFBTheme.spacing.listHorizontalPadding),
        state = listState
    ) {
        itemsIndexed(scheduledTransfers) { _, transfer ->
            ScheduledTransferItem(
                transfer = transfer,
                onItemClicked = onTransferItemClick,
            )
        }
    }
    // The lambda is rebuilt when hasMoreItems or the handler changes, and the listener picks up
    // the new one through rememberUpdatedState.
    LazyListStateBottomReachedListener(
        listState = listState,
        onBottomMostItemReached = remember(hasMoreItems, onBottomListReached) {
            {
                // When hasMoreItems is false, reaching the bottom does nothing, so the last page
                // stops any further requests.
                if (hasMoreItems) {
                    onBottomListReached()
                }
            }
        }
    )

}

@Composable
fun LeadingIcon() {
    AvatarIcon(
        icon = R.drawable.ic_calender_schedule,
        iconColor = BFBTheme.colors.iconTint(),
        avatarIconSize = AvatarIconSize.SMALL
    )
}

@Composable
fun TrailingView(amount: String, expirationDate: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column is as wide as its widest text, so aligning only the amount to End
        // right-aligns it above the date, which stays at Start.
        Text(
            modifier = Modifier.align(Alignment.End),
            text = amount,
            style = BFBTheme.typography.primaryTextStyle,
            color = BFBTheme.colors.primaryText()
        )
        Text(
            text = expirationDate,
            style = BFBTheme.typography.secondaryTextStyle,
            color = BFBTheme.colors.secondaryText()
        )
    }
}

@Preview
@Composable
fun ScheduledTransferItemPreview() {
    ScheduledTransferItem(
        transfer = firstTransfer,
        onItemClicked = {}
    )
}

@Preview
@Composable
fun ScheduledTransfersPreview() {
    // hasMoreItems is false here, so reaching the bottom never requests more items.
    ScheduledTransfers(
        modifier = Modifier,
        hasMoreItems = false,
        onBottomListReached = {},
        onTransferItemClick = {},
        scheduledTransfers = shortTransferList
    )
}
