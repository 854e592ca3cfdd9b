/*
 * Builds the onboarding data-review screen where the applicant confirms before the application is
 * submitted. The view-model overload tracks analytics, forwards the LiveData error and status
 * events to callbacks, and owns the retraction-form bottom sheet. It then hands plain values and
 * lambdas to a stateless overload, which shows either a loading view or a sheet layout around a
 * scaffold. ActivateAccountDataReviewContent holds the three checkbox states and the dialog flag,
 * and passes them as MutableState objects to ActivateAccountDataReviewContentBody.
 * WaitingAlertDialog turns its two buttons into onResult(true) and onResult(false).
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.OnBoardingEventTag
import com.webank.analytics.core.model.screen.AcquisitionDataReviewScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.PDFSheetContent
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.model.ApplicationStatus

import kotlinx.coroutines.launch

@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalComposeUiApi::class,
    ExperimentalTextApi::class
)
@Composable
fun DataReviewActivateAccountScreen(
    viewModel: DataReviewViewModel,
    navigateBack: () -> Unit,
    onError: (Exception) -> Unit,
    onNavigateToClientService: () -> Unit,
    onApplicationStatusLoaded: (Boolean, ApplicationStatus) -> Unit
) {

    // The key is a constant, so the screen view is tracked once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(true) {
        viewModel.analyticsTracker.trackScreen(AcquisitionDataReviewScreenTag.ApplicationSubmission)
    }

    // Both the system back gesture (BackHandler) and the toolbar arrow use this lambda, so each
    // path logs the same back event before navigating.
    val onNavigateBack: () -> Unit = {
        viewModel.analyticsTracker.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionDataReviewScreenTag.ApplicationSubmission
        )
        navigateBack()
    }

    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Keying remember on onError keeps the same Observer instance across recompositions while the
    // callback is unchanged. LiveData ignores a repeated observe call with the same owner and
    // observer, so recomposition does not stack registrations.
    viewModel.errorEvent.observe(LocalLifecycleOwner.current, remember(onError) {
        Observer { error ->
            onError(error)
        }
    })

    // The event carries a pair, which is unpacked positionally: the Boolean first, then the
    // ApplicationStatus.
    viewModel.applicationStatusEvent.observe(LocalLifecycleOwner.current, remember(onApplicationStatusLoaded) {
        Observer { status ->
            onApplicationStatusLoaded(status.first, status.second)
        }
    })

    // With skipHalfExpanded set, show() takes the sheet straight to full expansion instead of
    // stopping half open.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    val coroutineScope = rememberCoroutineScope()

    // The load and the show run as two separate coroutines, so neither waits for the other. The
    // sheet can slide up while the document is still loading, and its content follows
    // pdfSheetState as that changes.
    val openDocumentSheet: () -> Unit = {
        coroutineScope.launch {
            viewModel.loadRetractionFormDocument()
        }
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }

    val closeDocumentSheet: () -> Unit = {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    // Reading .value during composition means every new PDF sheet state recomposes the sheet
    // content.
    val retractionFormSheetState = viewModel.pdfSheetState.collectAsStateWithLifecycle().value

    BackHandler(onBack = onNavigateBack)

    // Only the Loading state counts as loading; any other state shows the form. The config's
    // packageName is passed in the applicationId slot.
    DataReviewActivateAccountScreen(
        uiState is DataReviewViewModel.State.Loading,
        retractionFormSheetState,
        viewModel.config.packageName,
        bottomSheetState,
        onContinueClicked = { isHintRead ->
            viewModel.analyticsTracker.trackEvent(
                OnBoardingEventTag.ApplicationSubmissionContinue(isHintRead),
                null
            )
            viewModel.updateApplicantDataReviewDetailsAndSubmitApplicant(isHintRead)
        },
        navigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        onDisplayRetractionForm = openDocumentSheet,
        onCloseSheet = closeDocumentSheet
    )
}

@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalComposeUiApi::class,
    ExperimentalTextApi::class
)
/**
 * Stateless overload driven entirely by its parameters. When state is omitted, the default sheet
 * state keeps the half-expanded stop, unlike the state built by the view-model overload.
 */
@Composable
fun DataReviewActivateAccountScreen(
    isLoading: Boolean,
    retractionDocumentState: PDFSheetState,
    applicationId: String,
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    ),
    onContinueClicked: (Boolean) -> Unit,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onDisplayRetractionForm: () -> Unit,
    onCloseSheet: () -> Unit
) {

    // While loading, the whole sheet layout leaves composition. Anything remembered inside it,
    // including the checkbox states further down, starts fresh once loading ends.
    if (isLoading) {
        LoadingView()
    } else {

        ModalBottomSheetLayout(
            sheetContent = {
                Box(modifier = Modifier.fillMaxHeight(0.9f)) {
                    // onDownload reuses onDisplayRetractionForm, so it starts another document
                    // load and show request rather than a separate download path.
                    PDFSheetContent(
                        state = retractionDocumentState,
                        title = stringResource(R.string.data_review_activate_account_retraction_title),
                        applicationId = applicationId,
                        onClose = {
                            onCloseSheet()
                        },
                        onDownload = onDisplayRetractionForm
                    )
                }
            },
            sheetState = state,
            sheetShape = Shapes.topRoundedShape,
            sheetElevation = BFBTheme.dimens.elevation
        ) {

            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(onClick = navigateBack) {
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        actions = {
                            IconButton(onClick = onNavigateToClientService) {
                                Icon(Icons.Filled.Info, contentDescription = null)
                            }
                        }
                    )
                },
                bottomBar = {}
            ) {
                // Only callbacks cross into the content; the checkbox and dialog state are created
                // inside it.
                ActivateAccountDataReviewContent(
                    onContinue = onContinueClicked,
                    onDisplayRetractionForm = onDisplayRetractionForm
                )
            }
        }

    }

}

@Composable
fun ActivateAccountDataReviewContent(
    onContinue: (Boolean) -> Unit,
    onDisplayRetractionForm: () -> Unit
) {

    val scrollState = rememberScrollState()

    // These states are remembered per composition of this function. They survive recomposition but
    // reset whenever it is removed, for example while LoadingView replaces the layout.
    val showDialog = remember {
        mutableStateOf(false)
    }

    val validCheckboxState =
        remember {
            mutableStateOf(false)
        }
    val juridicalCapacityCheckboxState =
        remember {
            mutableStateOf(false)
        }
    val activeCheckboxState =
        remember {
            mutableStateOf(false)
        }


    // The scroll modifier sits on the full-size surface, so the whole body scrolls as one column
    // inside the horizontal padding.
    Surface(
        modifier =
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = Layout.getHorizontalPadding()),
        color = BFBTheme.colors.background

    ) {


        // The MutableState objects themselves are passed rather than their values, so the body
        // composable can both read them and write them back.
        ActivateAccountDataReviewContentBody(
            showDialog = showDialog,
            onAcceptChange = onContinue,
            validCheck = validCheckboxState,
            juridicCheck = juridicalCapacityCheckboxState,
            dummyCheck = activeCheckboxState,
            onLinkClick = onDisplayRetractionForm
        )

    }

}

@Composable
fun WaitingAlertDialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismiss: () -> Unit,
    onResult: (Boolean) -> Unit
) {

    // Despite its name, this button uses the positive text, reports true and is placed as the
    // confirm button below.
    val cancelDialogCTA = DialogButton(
        text = stringResource(R.string.data_review_activate_account_waiting_dialog_positive_button_text),
        onClick = { onResult(true) }
    )

    // This button uses the negative text, reports false and is placed as the dismiss button.
    val confirmDialogCTA = DialogButton(
        text = stringResource(R.string.data_review_activate_account_waiting_dialog_negative_button_text),
        onClick = { onResult(false) }
    )

    // usePlatformDefaultWidth = false drops the platform's default dialog width, so the width
    // comes from the modifier, with medium horizontal padding as the side margin.
    BaseDialog(
        modifier = modifier.padding(horizontal = BFBTheme.dimens.medium),
        visible = visible,
        confirmButton = cancelDialogCTA,
        dismissButton = confirmDialogCTA,
        onDismiss = onDismiss,
        message = stringResource(R.string.data_review_activate_account_waiting_dialog_body),
        title = stringResource(R.string.data_review_activate_account_waiting_dialog_title),
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}
