/*
 * Renders a timeline state on screen by handing its rows and paging flag, together with the
 * caller's callbacks, to the transaction list composable; the public entry point only forwards to
 * the content function, which unwraps the state.
 */
package com.webank.ui.commun.timeline

import androidx.compose.runtime.Composable
import com.webank.domain.core.mapper.EventCategory
import com.webank.domain.core.mapper.EventType
import com.webank.repo.savings.model.AccountClosingStatus

@Composable
fun TimelineEventScreen(
    uiState: TimelineEventState,
    animationEnabled: Boolean,
    status: AccountClosingStatus? = null,
    retrieveMoreTimelineEvents: () -> Unit,
    showTransactionDetailBottomSheet: (String) -> Unit,
    startAnimation: (Boolean) -> Unit,
    onEventClick: (EventType, String?, EventCategory) -> Unit
) {
    // The retrieve callback serves as the retry action here, and further down it also becomes the
    // load-more action.
    TimelineEventContent(
        uiState = uiState,
        animationEnabled = animationEnabled,
        status = status,
        showTransactionDetailBottomSheet = showTransactionDetailBottomSheet,
        onRetryButtonClicked = retrieveMoreTimelineEvents,
        startAnimation = startAnimation,
        onEventClick = onEventClick
    )
}

/**
 * The animationEnabled value that arrives here is passed on as the list's enabled flag.
 */
@Composable
fun TimelineEventContent(
    uiState: TimelineEventState,
    animationEnabled: Boolean,
    status: AccountClosingStatus?,
    showTransactionDetailBottomSheet: (String) -> Unit,
    onRetryButtonClicked: () -> Unit,
    startAnimation: (Boolean) -> Unit,
    onEventClick: (EventType, String?, EventCategory) -> Unit
) {
    with(uiState) {
        // Only timeLine and hasNext are read from the state; isLoading and isError are not passed
        // on.
        TransactionSuccessContent(
            status = status,
            transactionsList = timeLine,
            onLoadMoreItem = onRetryButtonClicked,
            showTransactionDetailBottomSheet = showTransactionDetailBottomSheet,
            startAnimation = startAnimation,
            onEventClick = onEventClick,
            enabled = animationEnabled,
            canLoadMore = hasNext
        )
    }
}
