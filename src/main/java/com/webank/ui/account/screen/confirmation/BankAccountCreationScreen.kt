/*
 * Compose UI for the bank account creation status flow. The route collects the view model's flows
 * as lifecycle-aware state, starts route-event collection and back handling, and passes plain
 * values and callbacks into the stateless screen. The screen wraps its content in a modal bottom
 * sheet that shows one of two PDF sheets, chosen by a remembered document type. Inside the sheet
 * is a scaffold with a state-dependent top bar and a snackbar host. Two effects use that host, one
 * for the IBAN copy and one for the proof-of-residence upload. TopBar picks the navigation bar
 * from the creation state, and WaitingDocument starts a timeout while it renders the document
 * list.
 */
package com.webank.ui.account.screen.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.webank.analytics.core.model.event.AccountEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.AccountScreenTag
import com.webank.analytics.core.model.screen.AcquisitionDataReviewScreenTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.PDFSheetContent
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.component.topbar.TopNav
import com.webank.common_ui_compose.ui.component.topbar.TopNavWithProgressBar
import com.webank.common_ui_compose.ui.screens.DocumentsScreenContent
import com.webank.core.model.DocumentType
import com.webank.design_system.foundation.BFBTheme
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Connects the view model to the screen: each screen callback forwards to a model method or a
 * navigation lambda, so the screen never holds the model itself.
 */
@ExperimentalComposeUiApi
@ExperimentalPermissionsApi
@ExperimentalMaterialApi
@Composable
internal fun BankAccountCreationStatusRoute(
    model: BankAccountCreationViewModel = hiltViewModel(),
    onCloseTopBar: () -> Unit,
    onNavigateToClientService: () -> Unit,
    navigateToRejectedAccountCreationScreen: () -> Unit,
    navigateToMainScreen: () -> Unit
) {
    // System back uses the same close callback as the top bar's close icon, so both exits behave
    // the same.
    BackHandler(onBack = onCloseTopBar)

    // Keyed on Unit, so route events are collected once for as long as this route is composed;
    // recomposition does not restart the collection, and leaving composition cancels it.
    LaunchedEffect(Unit) {
        collectRouteEvents(
            model = model,
            onMain = navigateToMainScreen,
            onRejected = navigateToRejectedAccountCreationScreen
        )
    }

    val creationState = model.state.collectAsStateWithLifecycle()
    val isRefreshing = model.isLoading.asStateFlow().collectAsStateWithLifecycle()
    val pdfContractState = model.signedContractPdfState.collectAsStateWithLifecycle()
    val pdfTaxState = model.otherDocumentPdfState.collectAsStateWithLifecycle()
    // Unwrapped to a Boolean here, so a change recomposes the route and passes the new flag down.
    val showSnackBar = model.hasPaymentReference.collectAsStateWithLifecycle().value
    // The package name is passed down as applicationId to both PDF sheets.
    val applicationId = model.appConfig.packageName
    BankAccountCreationStatusScreen(
        applicationId = applicationId,
        accountStateObs = creationState,
        isRefreshing = isRefreshing.value,
        onRefresh = { model.refresh() },
        pdfContractState = pdfContractState.value,
        pdfTaxState = pdfTaxState.value,
        showSnackBar = showSnackBar,
        onClick = { model.saveClickAction() },
        trackScreen = { model.trackScreen(screenTag = it) },
        trackEvent = { model.trackEvent(eventTag = it) },
        onLaunchedWaitingDocumentScreen = {
            model.trackScreen(
                screenTag = AcquisitionDataReviewScreenTag.AwaitingReview
            )
        },
        downloadDocumentData = {
            model.downloadDocumentData(it)
        },
        onLaunchedConfirmationSuccessScreen = {
            model.trackScreen(
                screenTag = AccountScreenTag.BankAccountCreationSuccess
            )
            model.trackEvent(eventTag = AccountEventTag.OpeningAccountEventTag)
        },
        onCloseTopBar = onCloseTopBar,
        onLiveChatButtonClicked = { model.onLiveChatButtonClicked() },
        onNavigateToClientService = onNavigateToClientService,
        scrollSate = remember { mutableStateOf(ScrollState(0)) }
    )
}

@ExperimentalComposeUiApi
@ExperimentalPermissionsApi
@ExperimentalMaterialApi
@Composable
fun BankAccountCreationStatusScreen(
    accountStateObs: State<BankAccountCreationState>,
    applicationId: String,
    pdfContractState: PDFSheetState,
    pdfTaxState: PDFSheetState,
    isRefreshing: Boolean,
    showSnackBar: Boolean,
    onRefresh: () -> Unit,
    onClick: () -> Unit,
    trackScreen: (ScreenTag) -> Unit,
    trackEvent: (EventTag) -> Unit,
    onLaunchedWaitingDocumentScreen: () -> Unit,
    onLaunchedConfirmationSuccessScreen: () -> Unit,
    downloadDocumentData: (type: DocumentType) -> Unit,
    onCloseTopBar: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onLiveChatButtonClicked: () -> Unit,
    scrollSate: MutableState<ScrollState>
) {

    // Resolved on every composition, but the remembered message below keeps only its first value
    // as the initial snackbar text.
    val numberCopiedSnackBarMessage =
        stringResource(id = R.string.account_snack_bar_message_iban_copied)
    // Passed to the content as dialogVisible; when the content sets it to true, the effect at the
    // end of this function shows the snackbar and resets it.
    val isIbanCopied = remember { mutableStateOf(value = false) }
    // The content receives this as messageState and can replace the text before raising
    // isIbanCopied, so the snackbar shows whatever was written last.
    val displayedSnackBarMessage = remember {
        mutableStateOf(
            value = numberCopiedSnackBarMessage
        )
    }
    val scaffoldState = rememberScaffoldState()
    val proofOfResidenceSnackBarMessage =
        stringResource(id = R.string.data_review_proof_of_residence_upload_success)

    val scope = rememberCoroutineScope()
    // With skipHalfExpanded, show() moves the sheet straight from hidden to fully expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // The indicator follows the model's loading flag, and a pull gesture calls onRefresh, which is
    // the model's refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh
    )

    // Starts as UNKNOWN, which falls into the else branch below, so the fiscal residence sheet is
    // the default content until a document is chosen.
    val currentPdfMode = remember {
        mutableStateOf(DocumentType.UNKNOWN)
    }

    // Sets the mode before the show animation is launched, so the sheet composes with the chosen
    // document; for example, SIGNED_CONTRACT opens the contract sheet.
    val onChangeBottomSheetContent: (DocumentType) -> Unit = {
        currentPdfMode.value = it
        scope.launch { modalBottomSheetState.show() }
    }
    // hide() suspends while it animates, so it runs in the remembered scope rather than directly
    // in a click handler.
    val closeBottomSheet: () -> Unit = { scope.launch { modalBottomSheetState.hide() } }

    ModalBottomSheetLayout(
        sheetContent = {
            if (currentPdfMode.value == DocumentType.SIGNED_CONTRACT) {
                // Only SIGNED_CONTRACT selects this contract sheet. Every other type, including
                // UNKNOWN, gets the fiscal residence sheet backed by pdfTaxState.
                PDFSheetContent(
                    state = pdfContractState,
                    title = stringResource(R.string.detail_account_pdf_title_contract),
                    errorMessage = "",
                    applicationId = applicationId,
                    errorTitle = stringResource(R.string.detail_account_error_rib_title),
                    onClose = { closeBottomSheet() },
                    onDownload = {
                        downloadDocumentData(currentPdfMode.value)
                    }
                )
            } else {
                PDFSheetContent(
                    state = pdfTaxState,
                    title = stringResource(R.string.detail_account_pdf_title_fiscal_residence),
                    errorMessage = "",
                    applicationId = applicationId,
                    errorTitle = stringResource(R.string.detail_account_error_rib_title),
                    onClose = { closeBottomSheet() },
                    onDownload = {
                        downloadDocumentData(currentPdfMode.value)
                    }
                )
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.sheetElevation
    ) {
        // The scaffold owns the snackbar host state that both snackbar effects below use.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopBar(
                    creationState = accountStateObs,
                    onAction = onLiveChatButtonClicked,
                    onBack = onCloseTopBar
                )
            },
            bottomBar = {},
            snackbarHost = {
                SnackbarHost(hostState = scaffoldState.snackbarHostState)
            }
        ) {
            // This call returns a function that is invoked with the scaffold's content padding.
            // Both retry paths map to onRefresh, and document uploads open the bottom sheet
            // through onChangeBottomSheetContent.
            BankAccountCreationStatusScreenContent(
                creationState = accountStateObs,
                pullRefreshState = pullRefreshState,
                pullRefreshing = isRefreshing,
                onRetry = onRefresh,
                onConnectionRetry = onRefresh,
                onSuccessClick = onClick,
                onTrackScreen = trackScreen,
                onEvent = trackEvent,
                accountNumber = numberCopiedSnackBarMessage,
                messageState = displayedSnackBarMessage,
                scrollState = scrollSate,
                onLaunchedDocumentsScreen = onLaunchedWaitingDocumentScreen,
                onLaunchedConfirmationSuccessScreen = onLaunchedConfirmationSuccessScreen,
                onDocumentUpload = onChangeBottomSheetContent,
                onDocumentDownload = downloadDocumentData,
                onAccountFailedClick = onLiveChatButtonClicked,
                dialogVisible = isIbanCopied
            )(it)
        }
    }

    // Shows the copy confirmation once the IBAN has been copied
    if (isIbanCopied.value) {
        // The effect enters composition when the flag turns true and waits until the snackbar is
        // dismissed. Clearing the flag then removes the effect, so a later copy starts a fresh
        // one.
        LaunchedEffect(Unit) {
            scaffoldState.snackbarHostState.showSnackbar(
                message = displayedSnackBarMessage.value
            )
            isIbanCopied.value = false
        }
    }

    if (showSnackBar) {
        // Keyed on the message, so while showSnackBar stays true the snackbar appears once. It
        // appears again only if the flag goes false and back to true, or if the string changes.
        LaunchedEffect(proofOfResidenceSnackBarMessage) {
            scaffoldState.snackbarHostState.showSnackbar(
                message = proofOfResidenceSnackBarMessage
            )
        }
    }
}

/**
 * Waiting shows a close-only bar with a progress indicator, and SuccessAwaitingPage shows a titled
 * bar with a chat action. Any other state renders no top bar at all.
 */
@Composable
internal fun TopBar(
    creationState: State<BankAccountCreationState>,
    onAction: () -> Unit,
    onBack: () -> Unit
) {
    if (creationState.value is BankAccountCreationState.Waiting) {
        // progress equals maxProgress (4 of 4), so the bar is drawn full on the waiting step.
        TopNavWithProgressBar(
            title = "", null, list = listOf(
                TopBarAction(
                    iconRes = R.drawable.ic_close,
                    onNavIconClicked = onBack
                )
            ), progress = 4, maxProgress = 4, true
        )
    } else if (creationState.value is BankAccountCreationState.SuccessAwaitingPage) {
        // backNavAction is null, so this bar has no back icon; the only action is chat, which
        // calls onAction (the live chat callback).
        TopNav(
            title = stringResource(id = R.string.awaiting_confirmation_screen_title),
            backNavAction = null,
            actions = listOf(
                TopBarAction(
                    iconRes = R.drawable.ic_chat,
                    onNavIconClicked = onAction
                )
            ),
            containerColor = BFBTheme.colors.background
        )
    }
}

/**
 * Shows the documents list while waiting and hands onTimeout to waitingDocumentTimeout.
 */
@Composable
internal fun WaitingDocument(
    onDocumentSelected: (type: DocumentType) -> Unit,
    onEvent: (event: EventTag) -> Unit,
    onTimeout: () -> Unit
) {
    // Keyed on Unit, so the timeout starts once per composition and is cancelled if this
    // composable leaves before it completes.
    LaunchedEffect(key1 = Unit, block = {
        waitingDocumentTimeout(onTimeout)
    })
    // Download taps only report analytics events; opening a document forwards its type so the
    // caller can pick the matching sheet.
    DocumentsScreenContent(
        trackDownloadContract = { onEvent(AccountEventTag.DownloadContract) },
        trackDownloadSelfCert = { onEvent(AccountEventTag.DownloadSelfCert) },
        openDocumentSheet = { onDocumentSelected(it) })
}
