/*
 * Shows the savings dashboard and chooses which content to render from the dashboard state. The
 * first overload collects state from two Hilt view models: `SavingsDashboardViewModel` supplies
 * the screen state, and `SavingTimelineViewModel` supplies timeline events and a flag that
 * controls whether the timeline is shown. It asks for account data once, then either shows the
 * synthesis screen or calls the second overload with callbacks into those view models. The second
 * overload uses only its parameters: it draws a loading overlay, and then either an error screen
 * or one scaffold picked by the `SavingStatus` subtype.
 */
package com.webank.ui.savings.dashboard.legacy

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.ui.commun.accountdetail.navigation.AccountDetailNavigation
import com.webank.ui.commun.timeline.SavingTimelineViewModel
import com.webank.ui.commun.timeline.TimelineEventState
import com.webank.ui.savings.SavingsInformationNavigation
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferSuccessContent
import com.webank.ui.savings.dashboard.offer.promotion.PromotionContent
import com.webank.ui.savings.dashboard.pending.PendingCreationScaffold
import com.webank.ui.savings.dashboard.transaction.SavingsTransactionScaffold
import com.webank.ui.savings.synthesis.SavingsSynthesisScreen
import com.webank.ui.savings.utils.SetTopBarConfig

/**
 * Stateful entry point, which converts view-model flows into Compose state and passes them on
 * together with the navigation callbacks from the caller.
 */
@Composable
fun SavingsDashboard(
    navController: NavHostController,
    rateInformation: (String, String) -> Unit,
    onAddFundClicked: (String) -> Unit,
    onWithdrawClicked: (String) -> Unit
) {
    // Both view models are scoped by `hiltViewModel` to the current navigation entry, so
    // recompositions reuse the same instances.
    val viewModel = hiltViewModel<SavingsDashboardViewModel>()
    val timelineViewModel = hiltViewModel<SavingTimelineViewModel>()

    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    val timeLineUiState by timelineViewModel.eventsState.collectAsStateWithLifecycle()
    val featureActive by timelineViewModel.featureActive.collectAsStateWithLifecycle()

    // The `Unit` key makes this run once when the composable enters composition, not on every
    // recomposition, so recompositions do not trigger new loads.
    LaunchedEffect(Unit) {
        viewModel.provideAccountInformationAndWording()
    }

    // With the savings product list enabled, the synthesis screen replaces the whole dashboard.
    if (screenState.isProductListEnabled) {
        SavingsSynthesisScreen()
    } else {
        // The timeline lambdas read `screenState.currentAccountId` through the delegate when they
        // are called, so they page the account that is current at that moment.
        SavingsDashboard(
            featureActive = featureActive,
            state = screenState,
            timeLineUiState = timeLineUiState,
            navigateToSavingsInformation = { navController.navigate(SavingsInformationNavigation.route) },
            trackEvent = { event -> viewModel.trackEvent(event, SavingScreenTag.HomePage) },
            retry = {
                viewModel.clearAllErrors()
                viewModel.provideAccountInformationAndWording()
            },
            retrieveMoreTimelineEvents = { timelineViewModel.retrieveMoreTimelineEvents(screenState.currentAccountId) },
            loadTransaction = { timelineViewModel.retrieveTimelineEventsFirstPage(screenState.currentAccountId) },
            rateInformation = rateInformation,
            onAddFundClicked = onAddFundClicked,
            onWithdrawClicked = onWithdrawClicked,
            reloadBalance = { viewModel.showTransaction() },
            topBarConfig = null,
            navigateBack = { navController.popBackStack() },
            onMoreClick = { viewModel.trackEvent(SavingsEventTag.DashboardSetting, null) },
            navigateToInterest = {
                val navRoute = AccountDetailNavigation.buildRoute(
                    viewModel.accountDetailFlow.value.id,
                    2,
                    "CSL",
                )
                viewModel.navigator.navigate(NavigationCommand.ToDestination(destination = navRoute))
            },
            onNavigation = { viewModel.navigator.navigate(it) }
        )
    }
}

/**
 * Stateless overload, where every piece of data and every action comes in as a parameter.
 */
@Composable
fun SavingsDashboard(
    featureActive: Boolean,
    state: SavingsScreenState,
    timeLineUiState: TimelineEventState,
    navigateToSavingsInformation: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    retry: () -> Unit,
    retrieveMoreTimelineEvents: () -> Unit,
    loadTransaction: () -> Unit,
    rateInformation: (String, String) -> Unit,
    onAddFundClicked: (String) -> Unit,
    onWithdrawClicked: (String) -> Unit,
    reloadBalance: () -> Unit,
    topBarConfig: MutableState<TopBarConfig>?,
    navigateBack: () -> Unit,
    onMoreClick: () -> Unit,
    navigateToInterest: () -> Unit,
    onNavigation: (NavigationCommand) -> Unit,
) {
    // One scaffold state is created here and handed to whichever content branch is rendered.
    val scaffoldState = rememberScaffoldState()
    // The title and back action are pushed into the holder only when a holder is given; the
    // stateful overload passes null, so nothing is set on that path.
    if (topBarConfig != null) {
        SetTopBarConfig(
            title = stringResource(id = R.string.saving_dashboard_title),
            topBarConfig = topBarConfig,
            navigateBack = navigateBack
        )
    }

    // This sits outside the branches below, so the overlay can appear on top of either the error
    // screen or the status content.
    LoadingView(visible = state.isLoading)

    // The error screen wins only when the message is non-null and non-empty; an error object with
    // an empty message falls through to the status content. Retry is the caller's lambda, and in
    // the stateful path it clears errors before reloading, so this branch goes away once the
    // reload starts.
    if (state.errorMessage?.message.isNullOrEmpty().not()) {
        GenericErrorScreen(
            title = stringResource(id = R.string.generic_error_title),
            message = stringResource(id = R.string.generic_error_retry_subtitle),
            navigateBack = {},
            retry = retry,
        )
    } else {
        // `status` is bound here so that each branch can smart-cast it and read its own wording
        // field. For an opened account, the rate string is parsed leniently: "2.5" becomes 2.5,
        // and an unparsable value such as "abc" becomes 0.0 rather than throwing. Any status not
        // listed renders nothing apart from the loading overlay.
        when (val status = state.status) {
            is SavingStatus.Opened -> SavingsTransactionScaffold(
                showTimeline = featureActive,
                rate = state.rate.toDoubleOrNull() ?: 0.0,
                savingAccountDetail = state.accountDetail,
                timeLineUiState = timeLineUiState,
                scaffoldState = scaffoldState,
                status = state.closingStatus,
                titleRes = state.titleResId,
                savingMenu = state.menu,
                onMoreClick = onMoreClick,
                retrieveMoreTimelineEvents = retrieveMoreTimelineEvents,
                loadTransaction = loadTransaction,
                onAddFundClicked = onAddFundClicked,
                onWithdrawClicked = onWithdrawClicked,
                reloadBalance = reloadBalance,
                navigateBack = navigateBack,
                navigateToInterest = navigateToInterest,
                onNavigation = onNavigation,
            )
            is SavingStatus.Pending -> PendingCreationScaffold(
                status = status.pendingCreationStatus,
                scaffoldState = scaffoldState,
                navigateBack = navigateBack
            )
            is SavingStatus.BasicOffer -> BasicOfferSuccessContent(
                noProductWording = status.basicOfferStatus,
                scaffoldState = scaffoldState,
                navigateToSavingsInformation = navigateToSavingsInformation,
                trackEvent = trackEvent,
                rateInformation = rateInformation,
                navigateBack = navigateBack
            )
            is SavingStatus.PromoOffer -> PromotionContent(
                promotionWording = status.promoOfferStatus,
                scaffoldState = scaffoldState,
                navigateToSavingsInformation = navigateToSavingsInformation,
                trackEvent = trackEvent,
                rateInformation = rateInformation,
                navigateBack = navigateBack
            )
            else -> {}
        }
    }
}
