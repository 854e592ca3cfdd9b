/*
 * Renders a savings account screen made of a balance header card with add, withdraw and manage
 * actions, a timeline of account events below it, and a modal bottom-sheet menu. State comes from
 * two view models' flows, which are collected in SavingsTransactionWithViewModels and passed to
 * the stateless SavingsTransaction. SavingsTransaction shows either a generic error screen or
 * SavingsTransactionScaffold. The scaffold starts loading through effects: it reloads the balance
 * once on entry, and it loads a first timeline page on entry and again whenever the balance amount
 * changes. Menu visibility is local state in the scaffold. The header's manage button sets it, and
 * the sheet's dismiss callback clears it, after the hide animation when dismissed from the sheet's
 * content.
 */
package com.webank.ui.savings.dashboard.transaction

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.CurrencyManager
import com.webank.core.currency.formatCurrency
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.component.icon.IconTextAction
import com.webank.design_system.component.icon.IconTextActionState
import com.webank.design_system.component.icon.IconTextActionVersion
import com.webank.design_system.component.text.AmountText
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.advancedShadow
import com.webank.design_system.utils.cardElevation
import com.webank.repo.savings.model.AccountClosingStatus
import com.webank.repo.savings.model.SavingAccountDetail
import com.webank.ui.commun.timeline.SavingTimelineViewModel
import com.webank.ui.commun.timeline.TimelineEventState
import com.webank.ui.commun.timeline.TimelineEventScreen
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu
import com.webank.ui.savings.utils.topBarConfig
import kotlinx.coroutines.launch

/**
 * Connects the dashboard and timeline view models to the stateless screen by turning their flows
 * into State and their methods into plain callbacks.
 */
@Composable
fun SavingsTransactionWithViewModels(
    viewModel: SavingsTransactionViewModel,
    timelineViewModel: SavingTimelineViewModel,
    onAddFundClicked: (accountId: String) -> Unit,
    onWithdrawClicked: (accountId: String) -> Unit
) {
    // Kept as a State holder rather than a delegated value. The timeline lambdas below capture the
    // holder and read currentAccountId when they run, not the id seen during this composition.
    val dashboardState = viewModel.uiState.collectAsStateWithLifecycle()
    val timelineEventState by timelineViewModel.eventsState.collectAsStateWithLifecycle()
    // The timeline feature flag; it reaches TimelineEventScreen as animationEnabled.
    val showTimeline by timelineViewModel.featureActive.collectAsStateWithLifecycle()
    // Both reloadBalance and retry go to loadAccountDetail, so the error screen's retry and the
    // entry effect trigger the same load.
    SavingsTransaction(
        state = dashboardState.value,
        timelineEventState = timelineEventState,
        showTimeline = showTimeline,
        retrieveMoreTimelineEvents = {
            timelineViewModel.retrieveMoreTimelineEvents(dashboardState.value.currentAccountId)
        },
        loadTransaction = {
            timelineViewModel.retrieveTimelineEventsFirstPage(dashboardState.value.currentAccountId)
        },
        onMoreClick = viewModel::onMoreInformation,
        onAddFundClicked = onAddFundClicked,
        onWithdrawClicked = onWithdrawClicked,
        reloadBalance = viewModel::loadAccountDetail,
        retry = viewModel::loadAccountDetail,
        navigateBack = { viewModel.navigator.navigate(NavigationCommand.Back) },
        navigateToInterest = viewModel::navigateToInterestScreen,
        onNavigation = viewModel.navigator::navigate
    )
}

/**
 * Navigation entry point that gets both view models from Hilt for the current ViewModel store
 * owner and forwards only the two fund-movement callbacks from the caller.
 */
@Composable
fun SavingsTransactionRoute(
    onAddFundClicked: (accountId: String) -> Unit,
    onWithdrawClicked: (accountId: String) -> Unit,
) {
    SavingsTransactionWithViewModels(
        viewModel = hiltViewModel(),
        timelineViewModel = hiltViewModel(),
        onAddFundClicked = onAddFundClicked,
        onWithdrawClicked = onWithdrawClicked,
    )
}

/**
 * Stateless screen. LoadingView is composed before either branch and depends only on
 * state.loading, so it is present whether the error screen or the content is shown.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun SavingsTransaction(
    state: SavingsTransactionState,
    timelineEventState: TimelineEventState,
    showTimeline: Boolean,
    retrieveMoreTimelineEvents: () -> Unit,
    loadTransaction: () -> Unit,
    onMoreClick: () -> Unit,
    onAddFundClicked: (accountId: String) -> Unit,
    onWithdrawClicked: (accountId: String) -> Unit,
    reloadBalance: () -> Unit,
    retry: () -> Unit,
    navigateBack: () -> Unit,
    navigateToInterest: () -> Unit,
    onNavigation: (navigationCommand: NavigationCommand) -> Unit
) {
    // Remembered at this level rather than inside the content branch, so the same scaffold state
    // is kept across recompositions of this screen.
    val scaffoldState = rememberScaffoldState()
    LoadingView(state.loading)
    // The error branch is chosen only when errorMessage exists and its message is neither null nor
    // empty. For example, a message of "timeout" shows the error screen, while an errorMessage
    // with a null message falls through to the content.
    if (state.errorMessage?.message.isNullOrEmpty().not()) {
        // Title and subtitle are fixed resources, so the error's own message text is never
        // displayed. Retry re-runs the account detail load.
        GenericErrorScreen(
            navigateBack = { navigateBack() },
            retry = { retry() },
            title = stringResource(R.string.generic_error_title),
            message = stringResource(R.string.generic_error_retry_subtitle)
        )
    } else {
        // showTopBar is not passed, so its default of false applies. No top bar is drawn, and the
        // header title comes from titleRes.
        SavingsTransactionScaffold(
            savingAccountDetail = state.savingAccountDetail,
            timeLineUiState = timelineEventState,
            scaffoldState = scaffoldState,
            status = state.closingStatus,
            titleRes = state.titleRes,
            savingMenu = state.savingMenu,
            onMoreClick = onMoreClick,
            retrieveMoreTimelineEvents = retrieveMoreTimelineEvents,
            loadTransaction = loadTransaction,
            onAddFundClicked = onAddFundClicked,
            onWithdrawClicked = onWithdrawClicked,
            reloadBalance = reloadBalance,
            navigateBack = navigateBack,
            navigateToInterest = navigateToInterest,
            onNavigation = onNavigation,
            rate = state.rate,
            showTimeline = showTimeline,
        )
    }
}

/**
 * Lays out the balance header above the timeline and owns the menu-sheet visibility. The two
 * effects below start data loading.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun SavingsTransactionScaffold(
    showTimeline: Boolean,
    rate: Double,
    savingAccountDetail: SavingAccountDetail,
    timeLineUiState: TimelineEventState,
    scaffoldState: ScaffoldState,
    status: AccountClosingStatus? = null,
    titleRes: Int,
    savingMenu: SavingMenu,
    showTopBar: Boolean = false,
    onMoreClick: () -> Unit,
    retrieveMoreTimelineEvents: () -> Unit,
    loadTransaction: () -> Unit,
    onAddFundClicked: (accountId: String) -> Unit,
    onWithdrawClicked: (accountId: String) -> Unit,
    reloadBalance: () -> Unit,
    navigateBack: () -> Unit,
    navigateToInterest: () -> Unit,
    onNavigation: (navigationCommand: NavigationCommand) -> Unit,
) {
    // Keyed on the balance amount, so it runs on first composition and again each time the amount
    // changes by equality. For example, a change from null to 250.0 once loaded, or from 250.0 to
    // 300.0 after a deposit, reloads the first timeline page.
    LaunchedEffect(savingAccountDetail.balance?.amount) {
        loadTransaction()
    }
    // The Unit key makes this run once each time the scaffold enters composition, so the balance
    // is refreshed on every visit and not on recomposition.
    LaunchedEffect(Unit) {
        reloadBalance()
    }
    // Survives recomposition through remember but not a configuration change, because it is not
    // rememberSaveable.
    val showMenu = remember { mutableStateOf(false) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            if (showTopBar) {
                TopBarWithConfig(
                    topBarConfig = topBarConfig(
                        titleRes = titleRes,
                        navigateBack = navigateBack
                    )
                )
            }
        }
    ) {
        // padding(it) applies the insets that Scaffold reserves for its top bar.
        Column(
            modifier = Modifier
                .padding(it)
                .background(BFBTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When the top bar is shown, the header uses a fixed title because the bar already
            // carries titleRes. A null balance becomes the text "null" here, which BalanceHeader
            // cannot parse, and the same null also turns on the loading placeholder.
            BalanceHeader(
                title = stringResource(id = if (showTopBar) R.string.current_account_my_account else titleRes),
                amount = savingAccountDetail.balance?.amount.toString(),
                isLoading = savingAccountDetail.balance == null,
                status = status,
                rate = rate,
                onMoreClick = {
                    showMenu.value = true
                    onMoreClick()
                },
                onAddFundClicked = {
                    onAddFundClicked(savingAccountDetail.id)
                },
                onWithdrawClicked = {
                    onWithdrawClicked(savingAccountDetail.id)
                },
                navigateToInterestScreen = navigateToInterest
            )
            // The detail, animation and event-click callbacks are given empty lambdas here.
            TimelineEventScreen(
                uiState = timeLineUiState,
                animationEnabled = showTimeline,
                status = status,
                retrieveMoreTimelineEvents = retrieveMoreTimelineEvents,
                showTransactionDetailBottomSheet = {},
                startAnimation = {},
                onEventClick = { _, _, _ -> },
            )
        }
    }
    // Composed outside the Scaffold and on every recomposition. The sheet itself appears only
    // while showMenu is true.
    BottomSheet(
        menu = savingMenu,
        visible = showMenu.value,
        onDismiss = { showMenu.value = false },
        onNavigate = onNavigation
    )
}

/**
 * Balance card with a title, the formatted amount, an optional interest-rate line and three action
 * buttons. Its state comes entirely from parameters.
 */
@Composable
fun BalanceHeader(
    title: String,
    amount: String,
    isLoading: Boolean,
    status: AccountClosingStatus? = null,
    rate: Double,
    onMoreClick: () -> Unit,
    onAddFundClicked: () -> Unit,
    onWithdrawClicked: () -> Unit,
    navigateToInterestScreen: () -> Unit
) {
    // Any non-null closing status, whatever its value, disables add and withdraw. The manage
    // button below uses ENABLED directly, so it stays usable.
    val buttonState = if (status == null) IconTextActionState.ENABLED else IconTextActionState.DISABLED
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .advancedShadow(BFBTheme.shadows.medium, BFBTheme.spacing.medium)
            .background(
                color = BFBTheme.colors.primary,
                shape = Shapes.bottomRoundedShape
            )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BFBTheme.spacing.medium),
            shape = RoundedCornerShape(BFBTheme.radius.medium),
            elevation = cardElevation,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = BFBTheme.spacing.medium)
                    .padding(vertical = BFBTheme.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    color = BFBTheme.colors.text,
                    style = BFBTheme.typography.body,
                    textAlign = TextAlign.Center
                )
                // The amount string is parsed back to a Double and formatted as EUR with its
                // symbol. For example, "1234.5" is formatted, while "null" or any other
                // unparseable text yields an empty string under the fade placeholder.
                AmountText(
                    modifier = Modifier
                        .wrapContentWidth()
                        .placeholder(
                            visible = isLoading,
                            shape = RoundedCornerShape(
                                size = BFBTheme.radius.small
                            ),
                            highlight = PlaceholderHighlight.fade()
                        ),
                    amount = amount.toDoubleOrNull()?.let { formatCurrency(it, CurrencyManager.findCurrencyModel("EUR"), CurrencyFormattingStyle.SYMBOL) } ?: "",
                    textAlign = TextAlign.Center,
                )
                // Shown only for a strictly positive rate, so a rate of 0.0 hides both the rate
                // text and the info icon.
                if (rate > .0) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The rate Double is passed as the format argument of the string resource.
                        Text(
                            text = stringResource(R.string.header_balance_rate, rate),
                            modifier = Modifier.padding(top = BFBTheme.spacing.xxxSmall),
                            color = BFBTheme.colors.textSecondary,
                            style = BFBTheme.typography.caption,
                        )

                        // The small icon is the only tap target leading to the interest screen,
                        // and it has no content description.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_circled_info),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = BFBTheme.spacing.xxSmall)
                                .height(BFBTheme.spacing.small)
                                .clickable { navigateToInterestScreen() },
                            tint = BFBTheme.colors.icon
                        )
                    }
                }
                // SpaceBetween pushes the first and last actions to the card edges and centres the
                // middle one.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconTextAction(
                        version = IconTextActionVersion.Positive.Secondary(buttonState),
                        icon = R.drawable.ic_squared_add,
                        title = R.string.current_account_my_account_action_balance_add,
                        onClick = onAddFundClicked
                    )

                    IconTextAction(
                        version = IconTextActionVersion.Positive.Secondary(buttonState),
                        icon = R.drawable.ic_squared_arrow_up,
                        title = R.string.current_account_my_account_action_balance_withdraw,
                        onClick = onWithdrawClicked
                    )

                    IconTextAction(
                        version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
                        icon = R.drawable.ic_more_home,
                        title = R.string.current_account_my_account_action_manage_saving_account,
                        onClick = onMoreClick
                    )
                }
            }
        }
    }
}

/**
 * Shows the saving menu in a modal sheet while visible is true. skipPartiallyExpanded makes the
 * sheet open straight to fully expanded.
 */
@Composable
fun BottomSheet(
    menu: SavingMenu,
    visible: Boolean,
    onDismiss: () -> Unit,
    onNavigate: (navigationCommand: NavigationCommand) -> Unit
) {
    // Remembered outside the if so the sheet state persists while visible toggles.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (visible) {
        // Created inside the branch, so the scope leaves composition with the sheet and its
        // running show or hide coroutines are cancelled.
        val scope = rememberCoroutineScope()
        // Runs once each time the sheet becomes visible and animates it open.
        LaunchedEffect(Unit) {
            scope.launch { sheetState.show() }
        }
        // A swipe or outside tap calls onDismiss directly. Dismissing from the content hides the
        // sheet first and calls onDismiss in invokeOnCompletion, which also runs if the hide is
        // cancelled, so showMenu is still reset.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.imePadding(),
            sheetState = sheetState,
            shape = Shapes.topRoundedShape,
            containerColor = BFBTheme.colors.surface,
            tonalElevation = BFBTheme.spacing.xSmall,
            dragHandle = null,
            content = {
                SheetContent(
                    menu = menu,
                    onDismiss = {
                        scope.launch { sheetState.hide() }
                            .invokeOnCompletion { onDismiss() }
                    },
                    onNavigate = onNavigate,
                )
            }
        )
    }
}

/**
 * Wraps the menu in a titled container whose title is menu.titleRes. The same animated dismiss
 * callback goes to both the container's close action and the menu items.
 */
@Composable
fun SheetContent(
    menu: SavingMenu,
    onDismiss: () -> Unit,
    onNavigate: (navigationCommand: NavigationCommand) -> Unit
) {
    TitleBottomSheetContainer(
        title = stringResource(id = menu.titleRes),
        onDismiss = onDismiss,
        content = {
            SheetMenuContent(
                menu = menu,
                onNavigate = onNavigate,
                dismissBottomSheet = onDismiss
            )
        }
    )
}
