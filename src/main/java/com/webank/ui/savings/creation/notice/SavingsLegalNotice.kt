/*
 * Shows a legal-notice step: a title and description, a button that opens the notice in a modal
 * bottom sheet, and a checkbox and withdrawal text that appear once the notice has been viewed. A
 * continue button then navigates to the first-deposit route. Three overloads build on each other:
 * the Hilt entry point gets the view model, the second collects its state and turns view-model
 * calls into callbacks, and the third is the stateless UI. That UI owns the scaffold, sheet and
 * coroutine-scope state. The caller's topBarConfig is written by SetTopBarConfig and read back by
 * the Scaffold's top bar.
 */
package com.webank.ui.savings.creation.notice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.component.selection.CheckBoxText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.savings.utils.SetTopBarConfig
import kotlinx.coroutines.launch

/**
 * Entry point that resolves NoticeViewModel through Hilt and hands it to the view-model overload.
 */
@Composable
internal fun SavingsLegalNotice(
    topBarConfig: MutableState<TopBarConfig>,
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so it survives
    // recomposition and configuration changes.
    val viewModel: NoticeViewModel = hiltViewModel()
    SavingsLegalNotice(viewModel, topBarConfig)
}

/**
 * Adapts NoticeViewModel to the stateless overload by wrapping each view-model call in a lambda.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SavingsLegalNotice(
    viewModel: NoticeViewModel,
    topBarConfig: MutableState<TopBarConfig>,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new uiState emission
    // recomposes this screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // onContinue advances the step by one and builds the route from view-model fields, e.g. type
    // A, previousStep 1, stepsCount 4 and a null documentId give
    // "savings_first_deposite_route/A/2/4?document_id=" with an empty id. Retry first clears
    // errors so the error screen stops showing, then increments loading so LoadingView appears,
    // and only then starts the download. onNoticeOpened and onNoticeError both forward their
    // Boolean to noticeViewState.
    return SavingsLegalNotice(
        noticeUiState = uiState,
        topBarConfig = topBarConfig,
        onContinue = {
            val nextStepNumber = viewModel.previousStep + 1
            viewModel.navigator.navigate(
                NavigationCommand.ToDestination(
                    "savings_first_deposite_route/${viewModel.type}/${nextStepNumber}/${viewModel.stepsCount}?document_id=${viewModel.documentId.orEmpty()}"
                )
            )
        },
        navigateBack = { viewModel.navigator.navigate(NavigationCommand.Back) },
        onNoticeOpened = { viewModel.noticeViewState(it) },
        onNoticeChecked = { viewModel.onNoticeCheckChange(it) },
        trackEvent = { tag ->
            viewModel.trackEvent(tag, SavingScreenTag.Deposit)
        },
        retry = {
            viewModel.clearAllErrors()
            viewModel.incrementLoading()
            viewModel.downloadDisclaimer()
        },
        onNoticeError = { viewModel.noticeViewState(it) },
        onDocumentUploadedDisplayed = { viewModel.documentReceivedDisplayed() }
    )
}

/**
 * Stateless screen: all data comes from noticeUiState and every user action leaves through a
 * callback, which lets the preview below render it with defaults.
 */
@OptIn(ExperimentalMaterialApi::class)
@ExperimentalComposeUiApi
@Composable
internal fun SavingsLegalNotice(
    noticeUiState: NoticeUiState,
    topBarConfig: MutableState<TopBarConfig>,
    onContinue: () -> Unit,
    navigateBack: () -> Unit,
    onNoticeOpened: (Boolean) -> Unit,
    onNoticeChecked: (Boolean) -> Unit,
    trackEvent: (EventTag) -> Unit,
    retry: () -> Unit,
    onNoticeError: (Boolean) -> Unit,
    onDocumentUploadedDisplayed: () -> Unit
) {
    // Sets the toolbar title and shows progress as currentStep out of stepCount.
    SetTopBarConfig(
        title = stringResource(id = R.string.savings_legal_notice_toolbar_title),
        topBarConfig = topBarConfig,
        progress = noticeUiState.currentStep,
        progressMax = noticeUiState.stepCount,
        navigateBack = navigateBack
    )

    // The snackbar host of this scaffold state is the one that shows the upload-success message.
    val scaffoldState = rememberScaffoldState()
    // The sheet starts hidden and only the consult action opens it.
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // show() and hide() are suspend functions, so click handlers launch them in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    // The flag is nullable, so both null and false skip the snackbar.
    if (noticeUiState.isProofDomicileUploaded == true) {
        // stringResource is composable and cannot be called inside the LaunchedEffect coroutine,
        // so the text is resolved here first.
        val dataReviewProofOfResidenceUploadSuccess =
            stringResource(id = R.string.data_review_proof_of_residence_upload_success)
        // Keyed on the flag, so it runs once each time the flag becomes true. showSnackbar
        // suspends until the snackbar is dismissed or times out, and only after that is
        // onDocumentUploadedDisplayed reported.
        LaunchedEffect(noticeUiState.isProofDomicileUploaded) {
            scaffoldState.snackbarHostState.showSnackbar(dataReviewProofOfResidenceUploadSuccess)
            onDocumentUploadedDisplayed()
        }
    }

    // The overlay tracks isLoading, while the block below is skipped entirely during loading.
    LoadingView(visible = noticeUiState.isLoading)

    // The sheet and scaffold are left out of composition while loading, but their remembered
    // states above persist.
    if (!noticeUiState.isLoading) {
        ModalBottomSheetLayout(
            sheetContent = {
                if (modalBottomSheetState.isVisible) {
                    // The disclaimer and its base64 content are composed only while the sheet is
                    // visible. Its close callback hides the sheet through the same scope.
                    SavingsLegalNoticeDisclaimer(
                        noticeUiState.b64EncodedContent,
                        { scope.launch { modalBottomSheetState.hide() } },
                        onNoticeError = onNoticeError
                    )
                } else {
                    // While the sheet is hidden, this full-size empty box stands in for the
                    // disclaimer content.
                    Box(modifier = Modifier.fillMaxSize())
                }
            },
            sheetState = modalBottomSheetState,
            sheetShape = Shapes.topRoundedShape,
            sheetElevation = 8.dp
        ) {
            // Reading topBarConfig.value here recomposes the top bar whenever SetTopBarConfig
            // replaces the config.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { TopBarWithConfig(topBarConfig = topBarConfig.value) },
                snackbarHost = {
                    // Snackbars are shown from the screen's own scaffold state
                    SnackbarHost(
                        hostState = scaffoldState.snackbarHostState,
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(top = BFBTheme.dimens.contentSpacing)
                    ) { data -> Text(data.message) }
                }
            ) {
                // padding(it) keeps the content clear of the scaffold's top bar.
                // onConsultDisclaimer launches the sheet animation and reports
                // onNoticeOpened(true) right away, without waiting for the sheet to finish
                // opening.
                SavingsLegalNoticeContent(
                    modifier = Modifier.padding(it),
                    state = noticeUiState,
                    onContinue = onContinue,
                    onNoticeChecked = onNoticeChecked,
                    trackEvent = trackEvent,
                    onRetry = retry,
                    onConsultDisclaimer = {
                        scope.launch {
                            // Suspends until the show animation completes or is interrupted.
                            modalBottomSheetState.show()
                        }
                        onNoticeOpened(true)
                    }
                )
            }
        }
    }
}

/**
 * Body of the screen: it shows either the generic error screen or the notice layout, based on
 * state.
 */
@Composable
internal fun SavingsLegalNoticeContent(
    modifier: Modifier,
    state: NoticeUiState,
    onContinue: () -> Unit,
    onNoticeChecked: (Boolean) -> Unit,
    trackEvent: (EventTag) -> Unit,
    onRetry: () -> Unit,
    onConsultDisclaimer: () -> Unit
) {

    // The error screen needs a non-null error with a non-empty message. An error whose message is
    // null or empty falls through to the normal notice layout.
    if (state.errorMessage != null && !state.errorMessage?.message.isNullOrEmpty()) {
        // Retry only calls onRetry, which in the view-model overload clears errors and reloads the
        // disclaimer.
        GenericErrorScreen(
            navigateBack = {},
            retry = {
                onRetry()
            },
            message = stringResource(R.string.generic_error_retry_subtitle),
            title = stringResource(R.string.generic_error_title)
        )
    } else {
        // Takes the caller's modifier, so the scaffold padding applies to the whole column.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.savings_legal_notice_title),
                modifier = Modifier
                    .padding(top = BFBTheme.dimens.screenTopSpacing)
                    .padding(horizontal = Layout.getHorizontalPadding()),
                color = BFBTheme.colors.titleText,
                style = BFBTheme.typography.headline
            )

            Text(
                text = stringResource(R.string.savings_legal_notice_description),
                modifier = Modifier
                    .padding(top = BFBTheme.dimens.textSpacing)
                    .padding(horizontal = Layout.getHorizontalPadding()),
                color = BFBTheme.colors.bodyText,
                style = BFBTheme.typography.body
            )

            // Logs the NoticeGtc event before the sheet is asked to open.
            SecondaryButton(
                modifier = Modifier
                    .padding(
                        horizontal = Layout.getHorizontalPadding(),
                        vertical = BFBTheme.dimens.contentSpacing
                    )
                    .fillMaxWidth()
                    .height(BFBTheme.dimens.buttonHeight),
                text = stringResource(R.string.savings_legal_notice_consult_action_label),
                borderWidth = 2.dp,
                onClick = {
                    trackEvent(SavingsEventTag.NoticeGtc)
                    onConsultDisclaimer()
                }
            )

            // The checkbox is composed once the notice has been viewed.
            if (state.noticeViewed) {
                // Each toggle logs NoticeCheckbox first, then forwards the new value, which feeds
                // state.noticeChecked and so the continue button's enabled flag.
                CheckBoxText(
                    modifier = Modifier.padding(
                        horizontal = Layout.getHorizontalPadding()
                    ),
                    text = stringResource(R.string.savings_legal_notice_ckeckbox_label),
                    onCheckedChange = {
                        trackEvent(SavingsEventTag.NoticeCheckbox)
                        onNoticeChecked(it)
                    }
                )
            }

            // Takes all remaining height, pushing the withdrawal block and the continue button to
            // the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // The withdrawal title and text share the same noticeViewed condition as the checkbox.
            if (state.noticeViewed) {
                Column(
                    modifier = Modifier
                        .padding(bottom = BFBTheme.dimens.contentSpacing)
                        .padding(horizontal = Layout.getHorizontalPadding()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = stringResource(R.string.savings_legal_notice_withdrawal_title),
                        color = BFBTheme.colors.bodyText,
                        style = BFBTheme.typography.subtitle
                    )

                    Text(
                        text = stringResource(R.string.savings_legal_notice_withdrawal_label),
                        color = BFBTheme.colors.bodyText,
                        style = BFBTheme.typography.body
                    )
                }
            }

            // Continue is enabled only when the notice is viewed and checked.
            PrimaryButton(
                modifier = Modifier
                    .padding(bottom = BFBTheme.dimens.contentSpacing)
                    .padding(horizontal = Layout.getHorizontalPadding()),
                text = stringResource(id = R.string.savings_legal_notice_action_label),
                enabled = state.noticeChecked && state.noticeViewed,
                onClick = {
                    trackEvent(SavingsEventTag.NoticeContinue)
                    onContinue()
                }
            )
        }
    }

}


/**
 * Renders the stateless screen with a default NoticeUiState and no-op callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SavingsStatusPreviewScreen() {
    // remember keeps the same MutableState across recompositions, so top-bar writes from
    // SetTopBarConfig persist.
    val state = remember { mutableStateOf(TopBarConfig(title = "")) }
    SavingsLegalNotice(
        noticeUiState = NoticeUiState(),
        topBarConfig = state,
        onContinue = { },
        navigateBack = {},
        onNoticeOpened = {},
        onNoticeChecked = {},
        trackEvent = {},
        onNoticeError = {},
        onDocumentUploadedDisplayed = {},
        retry = {}
    )
}
