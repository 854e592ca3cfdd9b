/*
 * Renders SavingsTransactionScaffold with fixed sample values and no-op callbacks, so the screen
 * layout can be seen without loading data or navigating.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import com.bforbank.android.R
import com.webank.repo.savings.model.SavingAccountDetail
import com.webank.ui.commun.timeline.TimelineEventState
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu

@Composable
fun TransactionPreview() {
    // An empty menu and an empty timeline state keep the sample free of account data.
    val fakeSheetState = SavingMenu()
    val fakeTimelineEventsState = TimelineEventState.EMPTY
    // rememberScaffoldState must be called during composition, which is why the state is created
    // here and not held as a constant.
    val fakeScaffoldState = rememberScaffoldState()
    // Every callback is an empty lambda, so taps in this sample do nothing; showTimeline is false
    // and the rate is fixed at 3.1.
    SavingsTransactionScaffold(
        showTimeline = false,
        rate = 3.1,
        savingAccountDetail = SavingAccountDetail.EMPTY,
        timeLineUiState = fakeTimelineEventsState,
        scaffoldState = fakeScaffoldState,
        titleRes = R.string.dashboard_csl_title,
        savingMenu = fakeSheetState,
        onMoreClick = {},
        retrieveMoreTimelineEvents = {},
        loadTransaction = {},
        onAddFundClicked = { },
        onWithdrawClicked = {},
        reloadBalance = {},
        navigateBack = {},
        navigateToInterest = {},
        onNavigation = { }
    )
}
