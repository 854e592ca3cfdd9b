/*
 * Renders the bank account creation status screen by choosing the content for the current
 * creationState value inside a pull-to-refresh box. The constructor gathers every state holder and
 * callback the branches need, so invoke only takes the scaffold padding. One pullRefreshState
 * drives both the outer pullRefresh modifier and the indicator drawn last in the inner box, which
 * keeps the indicator above the content. Copying the IBAN writes messageState and dialogVisible,
 * mutable state owned by the caller.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.common_ui_compose.ui.screens.DocumentsAlternativeScreenContent
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.core.model.DocumentType

/**
 * Scaffold content of the bank account creation status screen: a pull-to-refresh box
 * that renders the content matching the current creation state.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class BankAccountCreationStatusScreenContent(
    private val pullRefreshState: PullRefreshState,
    private val creationState: State<BankAccountCreationState>,
    private val onSuccessClick: () -> Unit,
    private val onLaunchedConfirmationSuccessScreen: () -> Unit,
    private val onLaunchedDocumentsScreen: () -> Unit,
    private val onEvent: (event: EventTag) -> Unit,
    private val scrollState: MutableState<ScrollState>,
    private val messageState: MutableState<String>,
    private val accountNumber: String,
    private val dialogVisible: MutableState<Boolean>,
    private val onTrackScreen: (screenTag: ScreenTag) -> Unit,
    private val onDocumentDownload: (documentType: DocumentType) -> Unit,
    private val onDocumentUpload: (documentType: DocumentType) -> Unit,
    private val onRetry: () -> Unit,
    private val onConnectionRetry: () -> Unit,
    private val onAccountFailedClick: () -> Unit,
    private val pullRefreshing: Boolean,
) {

    /**
     * Reading creationState.value inside this call means a new creation state recomposes it and
     * swaps the branch; innerPadding is applied only to the inner box.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {

        // Box containing the pullRefresh modifier over the page.
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState)
        ) {

            // Fills the available space so the content and the indicator share one frame; for
            // Idle, Loading and any unlisted state only the indicator is drawn.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {

                // Render a different screen based on the confirmation state.
                when (val creationStateValue = creationState.value) {

                    is BankAccountCreationState.SuccessPage -> {
                        // remember keyed on onSuccessClick keeps one ClickForwarder across
                        // recompositions and builds a new one only when that callback changes; the
                        // copy lambda is likewise rebuilt only when one of its three captured
                        // values changes.
                        ConfirmationSuccessContent(
                            iban = creationStateValue.iban,
                            onDiscoverAppButtonClicked = remember(onSuccessClick) { ClickForwarder(onSuccessClick) },
                            onLaunchedConfirmationSuccessScreen = onLaunchedConfirmationSuccessScreen,
                            trackEvent = onEvent,
                            scrollSate = scrollState,
                            isIbanCopied = remember(messageState, accountNumber, dialogVisible) {
                                {
                                    // The message is set before the flag, so anything reacting to
                                    // dialogVisible becoming true already sees the new text; that
                                    // text is the constructor's accountNumber, not the iban from
                                    // the state.
                                    messageState.value = accountNumber
                                    dialogVisible.value = true
                                }
                            }
                        )
                    }

                    is BankAccountCreationState.SuccessAwaitingPage -> {
                        // Unlike the success branch, this content receives the dialogVisible state
                        // itself rather than a lambda, so it can read or write the flag directly.
                        AwaitingConfirmationContent(
                            state = creationStateValue,
                            isIbanCopied = dialogVisible,
                            trackScreen = onTrackScreen,
                            trackEvent = onEvent
                        )
                    }

                    is BankAccountCreationState.Waiting -> {
                        // The constant key runs onLaunchedDocumentsScreen once when the Waiting
                        // branch enters composition; recompositions do not rerun it, but leaving
                        // Waiting and coming back does.
                        LaunchedEffect(true) { onLaunchedDocumentsScreen() }
                        WaitingDocument(
                            onDocumentSelected = remember(onDocumentDownload, onDocumentUpload) {
                                // Download is passed as the first listener and upload as the
                                // second, and the pair is kept until either callback changes; a
                                // timeout in this content calls onRetry.
                                DualDocumentTypeListener(
                                    firstListener = onDocumentDownload,
                                    secondListener = onDocumentUpload
                                )
                            },
                            onEvent = onEvent,
                            onTimeout = onRetry
                        )
                    }

                    is BankAccountCreationState.WaitingTransfer -> {
                        // Takes no arguments, so none of this class's callbacks or states reach
                        // this content.
                        DocumentsAlternativeScreenContent()
                    }

                    is BankAccountCreationState.ConnectionError -> {
                        // With only a key and a block, the ScreenTrackAction instance is the
                        // effect body; it runs once per entry into ConnectionError, and the new
                        // instance made on each recomposition is ignored because the key never
                        // changes.
                        LaunchedEffect(true, ScreenTrackAction(onTrackScreen))
                        // Both back navigation and the retry button end in onConnectionRetry; only
                        // the retry path is wrapped together with onEvent.
                        GenericErrorScreen(
                            navigateBack = onConnectionRetry,
                            retry = remember(onConnectionRetry, onEvent) {
                                ErrorButtonClickForwarder(
                                    onClick = onConnectionRetry,
                                    onEvent = onEvent
                                )
                            },
                            message = stringResource(id = R.string.detail_account_error_text),
                            title = stringResource(id = R.string.error_subtitle)
                        )
                    }

                    is BankAccountCreationState.AccountCreationFailed -> {
                        // Only onAccountFailedClick is passed, as the contact customer service
                        // action.
                        BankAccountCreationFailedContent(
                            onContactCustomerService = onAccountFailedClick
                        )
                    }

                    is BankAccountCreationState.Idle, BankAccountCreationState.Loading -> {}
                    else -> {}
                }

                // PullRefreshIndicator over the page.
                PullRefreshIndicator(
                    refreshing = pullRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }

}
