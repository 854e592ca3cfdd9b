package com.webank.ui.savings.dashboard.transaction

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import com.bforbank.android.R
import com.webank.repo.savings.model.SavingAccountDetail
import com.webank.ui.commun.timeline.TimelineEventState
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu

/**
 * Renders the scaffold with empty account data and no-op callbacks.
 */
@Composable
fun TransactionPreview() {
    val fakeSheetState = SavingMenu()
    val fakeTimelineEventsState = TimelineEventState.EMPTY
    // rememberScaffoldState must run inside composition, so it is created here rather than held as
    // a constant.
    val fakeScaffoldState = rememberScaffoldState()
    SavingsTransactionScaffold(
        isLoading = false,
        minCreditRate = 3.1,
        accountDetail = SavingAccountDetail.EMPTY,
        timelineEventsState = fakeTimelineEventsState,
        scaffoldState = fakeScaffoldState,
        titleRes = R.string.dashboard_csl_title,
        menu = fakeSheetState,
        onEventSelected = {},
        onAccountDetailContainerClick = {},
        onClickOptions = {},
        onClickOptionsItems = { },
        onRetry = {},
        onDismissSheet = {},
        onOpenParrainageClick = {},
        onParrainageItemClick = {},
        onNavigate = { }
    )
}
