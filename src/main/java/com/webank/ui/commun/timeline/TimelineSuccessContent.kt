/*
 * Shows a scrollable timeline of transactions, events and date headers, and drives paging and a
 * scroll-linked animation from the scroll position. TransactionSuccessContent passes its arguments
 * unchanged to TransactionList. TransactionList derives scroll state, calls onLoadMoreItem and
 * startAnimation when their conditions hold, then emits one lazy row per TimeLineItem.
 * isFirstInGroup and isLastInGroup look at neighbouring items so that transaction and event cells
 * know where a run of such cells begins and ends. The caller owns the item list and the paging
 * flag canLoadMore; this code only signals.
 */
package com.webank.ui.commun.timeline

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.webank.common_ui_compose.ui.component.SkeletonCell
import com.webank.common_ui_compose.ui.component.SkeletonType
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.mapper.EventCategory
import com.webank.domain.core.mapper.EventType
import com.webank.repo.savings.model.AccountClosingStatus

/**
 * The opt-in is needed for stickyHeader, which is used for day headers.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TransactionList(
    status: AccountClosingStatus?,
    timeLineItems: List<TimeLineItem>,
    onLoadMoreItem: () -> Unit,
    showTransactionDetailBottomSheet: (String) -> Unit,
    startAnimation: (Boolean) -> Unit,
    onEventClick: (eventType: EventType, id: String, category: EventCategory) -> Unit,
    enabled: Boolean,
    canLoadMore: Boolean
) {
    Column(modifier = Modifier.fillMaxSize()) {
        val state = rememberLazyListState()
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // offset change.
        val isAtTop by remember { derivedStateOf { state.firstVisibleItemIndex == 0 } }
        // This is first index plus visible count, so it points one past the last visible row; for
        // example, first 10 with 8 visible gives 18. Positions include the closing-status row when
        // present.
        val lastVisibleIndex by remember { derivedStateOf { state.firstVisibleItemIndex + state.layoutInfo.visibleItemsInfo.size } }
        val hasLessAvailableItem = lastVisibleIndex < timeLineItems.size - 1
        // With 50 items this is true once lastVisibleIndex reaches 35. With fewer than 15 items
        // the threshold is negative, so it is always true.
        val shouldLoadMore = lastVisibleIndex >= timeLineItems.size - 15
        // Normal paging pauses while an ErrorContent item is in the list; the retry path in the
        // condition below takes over then.
        val shouldShowCache = canLoadMore && !timeLineItems.contains(TimeLineItem.ErrorContent)
        val shouldDisplayErrorCell = timeLineItems.contains(TimeLineItem.ErrorContent) && !isAtTop
        // Ask for more items near the end of the list, or again after an error while the list is being scrolled
        if (shouldLoadMore && shouldShowCache || hasLessAvailableItem && shouldDisplayErrorCell && state.isScrollInProgress) {
            // This runs during composition, so it is invoked again on every recomposition while
            // the condition holds.
            onLoadMoreItem()
        }
        if (state.isScrollInProgress) {
            // Reports whether the list is at its top, but only while a scroll gesture or fling is
            // in progress.
            startAnimation(isAtTop)
        }
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(top = BFBTheme.dimens.timelineTopPadding),
            state = state) {
            // The optional closing-status row shifts every timeline row down by one list position.
            status?.let { item { renderClosingInformation(status) } }
            timeLineItems.forEachIndexed { index, timeLineItem ->
                when (timeLineItem) {

                    is TimeLineItem.Transaction -> {
                        item {
                            TransactionCell(
                                timeLineItem,
                                showTransactionDetailBottomSheet,
                                enabled,
                                isLastInGroup(index, timeLineItems),
                                isFirstInGroup(index, timeLineItems)
                            )
                        }
                    }

                    is TimeLineItem.DayHeader -> {
                        stickyHeader {
                            DaysHeaderCell(timeLineItem.day)
                        }
                    }

                    is TimeLineItem.ErrorContent -> {
                        // The error cell's retry action reuses the same load-more callback.
                        item { TimelineEventErrorCell(onLoadMoreItem) }
                    }

                    is TimeLineItem.NoTransactionAvailable -> {
                        item { NoTransactionAvailableCell() }
                    }

                    is TimeLineItem.LoadingTransaction -> item {
                        SkeletonCell(
                            modifier = Modifier.defaultMinSize(minHeight = BFBTheme.dimens.skeletonCellHeight),
                            type = SkeletonType.WithLeftIcon,
                            isFirst = timeLineItems[index - 1] !is TimeLineItem.LoadingTransaction,
                            isLast = index == timeLineItems.lastIndex || timeLineItems[index + 1] !is TimeLineItem.LoadingTransaction
                        )
                    }

                    is TimeLineItem.LoadingDayHeader -> {
                        item {
                            LoadingDayHeaderCell()
                        }
                    }

                    is TimeLineItem.LoadingMoreTransaction -> item { LoadingMoreTransactionCell() }

                    is TimeLineItem.MonthHeader -> item { MonthsHeaderCell(month = timeLineItem.month) }

                    is TimeLineItem.NoMoreTransaction -> item { NoMoreTransactionCell() }

                    is TimeLineItem.Event -> item {
                        EventCell(
                            timeLineItem,
                            onEventClick,
                            isLastInGroup(index, timeLineItems),
                            isFirstInGroup(index, timeLineItems)
                        )
                    }

                    is TimeLineItem.YearHeader -> {
                        item {
                            YearsHeaderCell(timeLineItem.year)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

@Composable
fun isFirstInGroup(index: Int, timeLineItems: List<TimeLineItem>): Boolean {
    // Transactions and events count as one group kind, so a mixed run of them is styled as a
    // single group.
    return when (timeLineItems[index - 1]) {
        is TimeLineItem.Transaction -> false
        is TimeLineItem.Event -> false
        else -> true
    }
}

@Composable
fun isLastInGroup(index: Int, timeLineItems: List<TimeLineItem>): Boolean {
    // Returning early for the final item keeps the index + 1 lookup below in range.
    if (index == timeLineItems.lastIndex) return true
    return when (timeLineItems[index + 1]) {
        is TimeLineItem.Transaction -> false
        is TimeLineItem.Event -> false
        else -> true
    }
}

@Composable
fun TransactionSuccessContent(
    status: AccountClosingStatus?,
    transactionsList: List<TimeLineItem>,
    onLoadMoreItem: () -> Unit,
    showTransactionDetailBottomSheet: (String) -> Unit,
    startAnimation: (Boolean) -> Unit,
    onEventClick: (eventType: EventType, id: String, category: EventCategory) -> Unit,
    enabled: Boolean,
    canLoadMore: Boolean
) {
    // Arguments are forwarded in TransactionList's parameter order.
    TransactionList(status,
        transactionsList,
        onLoadMoreItem,
        showTransactionDetailBottomSheet,
        startAnimation,
        onEventClick,
        enabled,
        canLoadMore)
}
