/*
 * Renders the last step of an offer change: a screen that shows loading, error or success content
 * for the account's offer state, with a modal bottom sheet holding a PDF contract.
 * ConfirmationOfferScreen collects four view-model flows and turns view-model calls into plain
 * callbacks, which it hands to the stateless ConfirmationOfferContent. Opening the sheet both
 * animates it in and asks the view model for the contract, so the sheet's PDF state is requested
 * again on each open. The preview feeds the same content fixed values, so it draws without a view
 * model.
 */
package com.webank.ui.account.screen.changeoffer.confirmationoffers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.PDFSheetContent
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.component.topbar.TopNavWithProgressBar
import com.webank.common_ui_compose.ui.screens.GenericErrorContent
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.mapper.OfferType
import com.webank.ui.commun.accountdetail.AccountCardOfferState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: every value and action comes from the caller, so the live screen and
 * the preview share one tree. The bottom sheet wraps the whole scaffold, so when shown it lies
 * over the top bar as well.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConfirmationOfferContent(
    viewState: AccountCardOfferState,
    offerName: String,
    waitingRequest: ConfirmationOfferWaitingRequest,
    onConfirmClick: () -> Unit,
    onNavigateToAccountDetail: () -> Unit,
    pdfSheetState: PDFSheetState,
    sheetState: ModalBottomSheetState,
    onOpenBottomSheet: () -> Unit,
    onCloseBottomSheet: () -> Unit,
    onRetryContract: () -> Unit,
    applicationId: String,
    onChatClick: () -> Unit
) {
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The download action is wired to onRetryContract, which in the screen requests
                // the contract again, so the same button also serves as a retry after a failed
                // load.
                PDFSheetContent(
                    state = pdfSheetState,
                    title = stringResource(id = R.string.offer_confirmation_change_offer_pdf_contract),
                    applicationId = applicationId,
                    errorMessage = stringResource(id = R.string.detail_account_error_rib_title),
                    onClose = onCloseBottomSheet,
                    onDownload = onRetryContract
                )
            }
        },
        sheetShape = Shapes.topRoundedShape
    ) {
        // Only the scaffold's bottom inner padding is applied to the body box; the top value is
        // not used here.
        Scaffold(
            topBar = {
                ConfirmationOfferTopBar(stringResource(R.string.offer_change_screen_title), onChatClick)
            },
            content = { innerPadding ->
                Box(
                    modifier = Modifier
                        .padding(bottom = innerPadding.calculateBottomPadding())
                ) {
                    // Idle draws nothing, so the body stays blank until the view model reports
                    // Loading, Error or Success.
                    when (viewState) {
                        is AccountCardOfferState.Loading -> ConfirmationOfferLoadingContent()
                        is AccountCardOfferState.Error -> Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = BFBTheme.spacing.horizontalPadding)
                        ) {
                            // The error button leaves the screen through onNavigateToAccountDetail
                            // instead of retrying the request. A bare Modifier is passed because
                            // the wrapping Box already sets full width and horizontal padding.
                            GenericErrorContent(
                                modifier = Modifier,
                                onRetry = onNavigateToAccountDetail,
                                title = stringResource(R.string.offer_confirmation_change_waiting_error_title),
                                message = stringResource(R.string.offer_confirmation_change_waiting_error_message),
                                buttonText = stringResource(R.string.offer_confirmation_change_waiting_error_button_message),
                            )
                        }

                        is AccountCardOfferState.Idle -> Unit
                        is AccountCardOfferState.Success -> showConfirmationOfferSuccessContent(
                            viewState, waitingRequest, offerName, onOpenBottomSheet, onConfirmClick, onNavigateToAccountDetail
                        )
                    }
                }
            }
        )
    }
}

/**
 * Shows a chat action and a progress bar at 3 of 3, marking this screen as the final step of the
 * flow.
 */
@Composable
fun ConfirmationOfferTopBar(
    title: String,
    onChatClick: () -> Unit
) {
    TopNavWithProgressBar(
        title = title,
        list = listOf(TopBarAction(R.drawable.ic_chat, onNavIconClicked = onChatClick)),
        progress = 3,
        maxProgress = 3,
        enabled = true,
        navColor = BFBTheme.colors.topBar
    )
}

/**
 * The sheet starts Hidden, and skipHalfExpanded makes it either fully open or hidden, with no
 * half-open stop.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConfirmationOfferScreen(
    viewModel: ConfirmationOfferViewModel = hiltViewModel(),
    onNavigateToAccountDetail: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values update only while the screen is visible.
    val offerType by viewModel.offerType.collectAsStateWithLifecycle()
    val waitingRequest by viewModel.waitingRequest.collectAsStateWithLifecycle()
    val accountCardOffer by viewModel.accountCardOffer.collectAsStateWithLifecycle()
    val pdfSheetState by viewModel.pdfSheetState.collectAsStateWithLifecycle()
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // With back swallowed, the screen is left only through onNavigateToAccountDetail, from the
    // success content or the error action.
    BackHandler { /* On empêche la navigation vers l'arrière */ }

    val scope = rememberCoroutineScope()

    // The show animation runs in the composition's coroutine scope, while retrieveOfferContract is
    // called at once without waiting for the sheet to finish opening.
    val onOpenBottomSheet: () -> Unit = {
        scope.launch { sheetState.show() }
        viewModel.retrieveOfferContract()
    }

    // Closing only hides the sheet; the view model's PDF state is left as it is until the next
    // open requests the contract again.
    val onCloseBottomSheet: () -> Unit = {
        scope.launch { sheetState.hide() }
    }


    // offerName is the enum's name, so OfferType.BFORBASIC gives "BFORBASIC", as in the preview.
    // On confirm, resending is switched off first, then the email countdown starts, then the offer
    // is fetched again; this screen never sets canResendRequest back to true.
    ConfirmationOfferContent(
        viewState = accountCardOffer,
        offerName = offerType.name,
        waitingRequest = waitingRequest,
        onConfirmClick = {
            viewModel.waitingRequestFlow.update { it.copy(canResendRequest = false) }
            viewModel.countDownTimerEmail.start()
            viewModel.retrieveAccountOffer()
        },
        onNavigateToAccountDetail = onNavigateToAccountDetail,
        pdfSheetState = pdfSheetState,
        sheetState = sheetState,
        onOpenBottomSheet = onOpenBottomSheet,
        onCloseBottomSheet = onCloseBottomSheet,
        onRetryContract = { viewModel.retrieveOfferContract() },
        applicationId = viewModel.appConfigValue,
        onChatClick = { viewModel.onLiveChatOpen() }
    )
}

/**
 * Shows the Success branch with the PDF sheet still Loading. An empty applicationId and no-op
 * callbacks let it render without Hilt.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
fun OfferRecapChangeScreenPreview() {
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    ConfirmationOfferContent(
        viewState = AccountCardOfferState.Success(
            offerType = OfferType.BFORZEN,
            date = "14/11/23",
            newOfferUi = OfferType.BFORBASIC,
            newOfferDate = null,
            isImmediateChange = false,
            newOffer = OfferType.BFORBASIC
        ),
        offerName = "BFORBASIC",
        waitingRequest = ConfirmationOfferWaitingRequest(resendRequestTimerSeconds = 0),
        onConfirmClick = {},
        onNavigateToAccountDetail = {},
        pdfSheetState = PDFSheetState.Loading,
        sheetState = sheetState,
        onOpenBottomSheet = { },
        onCloseBottomSheet = { },
        onRetryContract = { },
        applicationId = "",
        onChatClick = {}
    )
}
