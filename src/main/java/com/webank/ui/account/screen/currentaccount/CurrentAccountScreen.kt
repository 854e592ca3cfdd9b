/*
 * Builds the current-account home page: a balance and card panel above a paged event timeline,
 * inside a Scaffold whose snackbar host reports card errors, balance errors and IBAN copies. Two
 * Hilt view models expose flows that are collected into Compose state, and both are loaded once
 * when the content first enters composition. Child callbacks record an analytics tag on a view
 * model before calling the navigation lambdas passed in. Remembered local flags turn child error
 * and copy events into snackbars, and the caller-owned isSnackBarSuccess is set before each
 * snackbar is shown.
 */
package com.webank.ui.account.screen.currentaccount

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.AccountEventTag
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.mapper.EventCategory
import com.webank.domain.core.mapper.EventType
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardScreen
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel
import com.webank.ui.commun.timeline.AccountTimelineViewModel
import com.webank.ui.commun.timeline.TimelineEventScreen
import com.webank.utils.copyToClipboard

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun CurrentAccountScreen(
    accountTimelineViewModel: AccountTimelineViewModel = hiltViewModel(),
    balanceAndCardViewModel: BalanceAndCardViewModel = hiltViewModel(),
    bottomSheetClickState: MutableState<Int>,
    showAccountBottomSheet: () -> Unit,
    showTransactionDetailBottomSheet: (id: String) -> Unit,
    navigateToAccountDetail: (clickId: Int) -> Unit,
    navigateToCardStatus: (contractNumber: String) -> Unit,
    scaffoldState: ScaffoldState,
    navigateToPayment: () -> Unit,
    showWelcomeScreen: () -> Unit,
    isSnackBarSuccess: MutableState<Boolean>
) {
    // -1 means no pending bottom sheet click
    if (bottomSheetClickState.value != -1) {
        // A pending bottom-sheet click is forwarded during composition and then reset to -1, so
        // the recomposition caused by that write skips this branch instead of navigating again.
        navigateToAccountDetail(bottomSheetClickState.value)
        bottomSheetClickState.value = -1
    }

    // The card and balance error flags are never set back to false here, so once one is true, a
    // later error of the same kind launches no second snackbar.
    val isCardErrorVisible = remember { mutableStateOf(false) }
    val isBalanceErrorVisible = remember { mutableStateOf(false) }
    val ibanCopied = remember { mutableStateOf(false) }
    // These strings are resolved here because stringResource only works in composition, and the
    // snackbar coroutines below cannot call it.
    val cardErrorMessage = stringResource(R.string.current_account_card_error)
    val balanceErrorMessage = stringResource(R.string.current_account_balance_error)
    val ibanCopiedMessage = stringResource(R.string.account_snack_bar_message_iban_copied)
    // The feature flag only sets the timeline's animationEnabled.
    val isTimelineEnabled = accountTimelineViewModel.featureActive.collectAsStateWithLifecycle()
    Scaffold(
        backgroundColor = BFBTheme.colors.background,
        content = {
            val isBalanceVisible = remember { mutableStateOf(true) }
            val timelineViewModel = accountTimelineViewModel.eventsState.collectAsState()
            val balanceAndCardViewModelState = balanceAndCardViewModel.state.collectAsState()
            val ibanCopyToClipboardState =
                balanceAndCardViewModel.ibanStateFlow.collectAsStateWithLifecycle()
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so this runs once per entry into composition, not
                // on each recomposition: first the timeline's first page, then the balance and
                // card refresh.
                accountTimelineViewModel.retrieveTimelineEventsFirstPage("")
                balanceAndCardViewModel.refresh()
            }

            Column(
                modifier = Modifier
                    .padding(it)
                    .background(BFBTheme.colors.background, RectangleShape),
                verticalArrangement = Arrangement.Top,
            ) {
                // The context is read in composition because the click lambdas below need it for
                // copyToClipboard and cannot read LocalContext themselves.
                val context = LocalContext.current
                // isBalanceVisible is written both by this panel's visibility toggle and by the
                // timeline's startAnimation callback, so either one can hide or show the balance.
                BalanceAndCardScreen(
                    state = balanceAndCardViewModelState.value,
                    showAccountBottomSheet = {
                        balanceAndCardViewModel.trackEvent(
                            AccountEventTag.HomePageQuickActionMenuButton
                        )
                        showAccountBottomSheet()
                    },
                    navigateToCardStatus = navigateToCardStatus,
                    isBalanceVisible = isBalanceVisible.value,
                    onBalanceVisibilityChanged = { isBalanceVisible.value = it },
                    onCardError = { isCardErrorVisible.value = true },
                    onBalanceError = { isBalanceErrorVisible.value = true },
                    navigateToPayment = {
                        balanceAndCardViewModel.trackEvent(AccountEventTag.HomePageQuickActionTransferButton)
                        navigateToPayment()
                    },
                    onIbanCopy =  {
                        balanceAndCardViewModel.trackEvent(AccountEventTag.HomePageQuickActionCopyIbanButton)
                        ibanCopied.value = true
                        copyToClipboard(context, ibanCopyToClipboardState.value)

                    }
                )
                TimelineEventScreen(
                    uiState = timelineViewModel.value,
                    animationEnabled = isTimelineEnabled.value,
                    retrieveMoreTimelineEvents = { accountTimelineViewModel.retrieveMoreTimelineEvents("") },
                    showTransactionDetailBottomSheet = { transactionId ->
                        accountTimelineViewModel.trackEvent(AccountEventTag.HomePageTrayTransactionsClick)
                        showTransactionDetailBottomSheet(transactionId)
                    },
                    startAnimation = {isBalanceVisible.value = it },
                    onEventClick = {
                        eventType: EventType,
                        cardContractNumber: String?,
                        eventCategory: EventCategory ->
                        accountTimelineViewModel.trackEvent(
                            AccountEventTag.HomePageTrayEventClick
                        )

                        when (eventCategory) {
                            // An OTHER-category event opens the welcome screen only for
                            // CURRENT_ACCOUNT_READY; every other OTHER event copies the IBAN and
                            // raises the same snackbar as the quick action.
                            EventCategory.OTHER -> {
                                when (eventType) {
                                    EventType.CURRENT_ACCOUNT_READY -> showWelcomeScreen()
                                    else -> {
                                        ibanCopied.value = true
                                        copyToClipboard(context, ibanCopyToClipboardState.value)
                                    }
                                }
                            }
                            else -> {
                                // Any non-OTHER category opens the card status only when a
                                // contract number is present; with null, the click only records
                                // the analytics tag.
                                cardContractNumber?.let {
                                    navigateToCardStatus(it)
                                }
                            }
                        }
                    }
                )
                // The effect joins composition when the flag turns true and runs once, marking the
                // snackbar as a failure before showing it.
                if (isCardErrorVisible.value) {
                    LaunchedEffect(Unit) {
                        isSnackBarSuccess.value = false
                        scaffoldState.snackbarHostState.showSnackbar(cardErrorMessage)
                    }
                }
                if (isBalanceErrorVisible.value) {
                    LaunchedEffect(Unit) {
                        isSnackBarSuccess.value = false
                        scaffoldState.snackbarHostState.showSnackbar(balanceErrorMessage)
                    }
                }
                // The flag is cleared only after showSnackbar returns, which happens once the
                // snackbar is dismissed or times out. A second copy while the snackbar is still up
                // leaves the flag true, so no new effect starts. After the reset, the next copy
                // brings the effect back into composition and shows the snackbar again.
                if (ibanCopied.value) {
                    LaunchedEffect(Unit) {
                        isSnackBarSuccess.value = true
                        scaffoldState.snackbarHostState.showSnackbar(ibanCopiedMessage)
                        ibanCopied.value = false
                    }
                }
            }
        }
    )
}
