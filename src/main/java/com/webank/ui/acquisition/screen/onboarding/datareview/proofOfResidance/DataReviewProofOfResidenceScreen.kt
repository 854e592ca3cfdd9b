/*
 * Renders the proof-of-residence step of onboarding data review, where the user picks one
 * document, sees it and submits it. The stateful entry point tracks analytics, collects the view
 * model's uiState flow, observes its resultEvent LiveData and forwards each user action to the
 * view model through a stateless overload. That overload switches on the UI state: the uploading
 * state shows a full-screen loader, the idle state shows the form inside a modal bottom sheet
 * layout, and any other state renders nothing. Below it, one composable owns the activity-result
 * launchers for the storage permission and the document picker, and another lays out the scaffold,
 * the error snackbar, the criteria list, the selected file or upload button, and the continue
 * button.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.OnBoardingEventTag
import com.webank.analytics.core.model.screen.AcquisitionDataReviewScreenTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingScreen
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.component.topbar.TopNav
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.component.button.DashedButton
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.container.InfoBox
import com.webank.design_system.component.container.InfoBoxItem
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.model.ApplicationStatus
import com.webank.repo.acquisition.applicant.model.FileInformationDetails
import kotlinx.coroutines.launch

/**
 * Stateful entry point that binds the view model to the stateless overload below; the view model
 * comes from Hilt unless a caller passes one in.
 */
@Composable
fun DataReviewProofOfResidenceScreen(
    viewModel: DataReviewProofOfResidenceViewModel = hiltViewModel(),
    config: TopBarConfig? = null,
    onNavigateToClientService : () -> Unit,
    onApplicationStatusLoaded: (finished: Boolean, status: ApplicationStatus) -> Unit,
) {
    // A constant key makes this effect run once when the screen enters composition, not on every
    // recomposition, so the screen view is tracked once per visit.
    LaunchedEffect(true) {
        // The savings screen tag is chosen only when flow equals "saving"; every other value,
        // including an unexpected one, falls back to the default residence proof tag.
        val screenTag: ScreenTag = when (viewModel.flow) {
            "saving" -> AcquisitionDataReviewScreenTag.SavingResidenceProof
            else -> AcquisitionDataReviewScreenTag.ResidenceProof
        }
        viewModel.analyticsTracker.trackScreen(screenTag)
    }

    // Back navigation is disabled on this screen
    BackHandler {}

    // This call runs on every recomposition; remember keeps the same Observer instance while the
    // callback is unchanged, and LiveData ignores a repeat observe with the same owner and
    // observer, so the observer is registered once.
    viewModel.resultEvent.observe(
        LocalLifecycleOwner.current,
        remember(onApplicationStatusLoaded) {
            // The event is a pair whose first value is passed as finished and whose second value
            // is passed as the application status.
            Observer { onApplicationStatusLoaded(it.first, it.second) }
        }
    )

    // Collection pauses while the lifecycle is below STARTED, so state updates are not applied
    // while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Each callback forwards to the view model. Continue tracks its event with a null screen tag
    // before calling onContinueClicked, and onOpenSheet only tracks the accepted-documents event,
    // because the stateless overload opens the sheet itself.
    DataReviewProofOfResidenceScreen(
        uiState = uiState,
        config = config,
        onFileSelected = { viewModel.onFileSelected(it) },
        onDisplayPermissionError = { viewModel.displayPermissionError() },
        onUnselectFile = { viewModel.unselectFile() },
        onResetErrorMessage = { viewModel.resetErrorMessage() },
        onContinueClicked = { fileInformationDetails ->
            val eventTag: EventTag = when (viewModel.flow) {
                "saving" -> OnBoardingEventTag.ResidenceProofContinueSaving
                else -> OnBoardingEventTag.ResidenceProofContinue
            }
            viewModel.analyticsTracker.trackEvent(
                eventTag = eventTag,
                screenTag = null
            )

            viewModel.onContinueClicked(fileInformationDetails)
        },
        onOpenSheet = {
            val eventTag: EventTag = when (viewModel.flow) {
                "saving" -> OnBoardingEventTag.ResidenceProofAcceptedDocSavings
                else -> OnBoardingEventTag.ResidenceProofAcceptedDoc
            }
            viewModel.analyticsTracker.trackEvent(
                eventTag = eventTag,
                screenTag = null
            )
        },
        onNavigateToClientService = onNavigateToClientService
    )
}


/**
 * Stateless overload that takes all data through uiState and reports every user action through
 * callbacks, so it holds no view model reference.
 */
@Composable
fun DataReviewProofOfResidenceScreen(
    uiState: ProofOfResidenceUiState,
    config: TopBarConfig? = null,
    onFileSelected: (Uri?) -> Unit,
    onDisplayPermissionError: () -> Unit,
    onUnselectFile: () -> Unit,
    onResetErrorMessage: () -> Unit,
    onContinueClicked: (FileInformationDetails?) -> Unit,
    onOpenSheet: () -> Unit,
    onNavigateToClientService : () -> Unit
) {
    // Skipping the half-expanded state makes the sheet move straight between hidden and fully
    // expanded.
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // show and hide are suspend functions, so they need a scope that is tied to this composition.
    val scope = rememberCoroutineScope()

    // The analytics callback runs first; launch then returns at once, so the tracking call never
    // waits for the sheet animation.
    val openSheet: () -> Unit = {
        onOpenSheet()
        scope.launch { sheetState.show() }
    }
    // Used as the sheet's dismiss action; hiding runs in the same scope as showing.
    val closeSheet: () -> Unit = { scope.launch { sheetState.hide() } }

    // Only the uploading and idle states render anything; any other state leaves this area empty.
    when (uiState) {
        is ProofOfResidenceUiState.ProofOfResidenceUploading -> {
            // While uploading, the loader replaces the whole screen, including the top bar and the
            // sheet layout.
            LoadingScreen()
        }

        is ProofOfResidenceUiState.ProofOfResidenceIdle -> {
            // The sheet content is composed together with the form, so the sheet can slide over
            // the form without rebuilding it.
            ModalBottomSheetLayout(
                sheetContent = {
                    ProofOfResidenceAcceptedDocumentsBottomSheet(
                        onClose = closeSheet
                    )
                },
                sheetState = sheetState,
                sheetShape = Shapes.topRoundedShape,
                sheetElevation = BFBTheme.dimens.spacingXSmall
            ) {
                // onSubmitClick reads fileInformationDetails from the state captured in this
                // composition; it can be null, but the continue button is disabled in that case.
                DataReviewProofOfResidenceStates(
                    errorMessageRes = uiState.fileError,
                    details = uiState.fileInformationDetails,
                    onFilePicked = { uri -> onFileSelected(uri) },
                    config = config,
                    onPermissionDenied = onDisplayPermissionError,
                    onRemoveFileClick = onUnselectFile,
                    onRetryClick = onResetErrorMessage,
                    onSubmitClick = { onContinueClicked(uiState.fileInformationDetails) },
                    onNavigateToClientService = onNavigateToClientService,
                    onAcceptedDocumentsClick = openSheet
                )
            }
        }

        else -> {}
    }
}

/**
 * Shows only a titled container with an empty content block; onClose is passed through as the
 * dismiss action and may be null by default.
 */
@Composable
fun ProofOfResidenceAcceptedDocumentsBottomSheet(
    onClose: (() -> Unit)? = null
) {
    TitleBottomSheetContainer(
        title = stringResource(id = R.string.data_review_proof_of_residance_accepted_documents_title),
        onDismiss = onClose
    ) {
    }
}

/**
 * One bullet row: a bullet glyph, a small gap and the text, with bottom padding that spaces rows
 * when several are stacked.
 */
@Composable
internal fun BulletTextItem(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = BFBTheme.dimens.spacingSmall),
    ) {
        Text(
            text = "•",
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.width(BFBTheme.dimens.spacingXSmall))
        Text(
            text = text,
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.body
        )
    }
}

/**
 * Bullet row whose text area stacks a primary title above a secondary caption; unlike
 * BulletTextItem, it adds no bottom padding.
 */
@Composable
internal fun BulletTextItemWithTitle(title: String, text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Text(
            text = "•",
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.width(BFBTheme.dimens.spacingXSmall))
        // The column keeps the title and caption aligned to the right of the bullet instead of
        // wrapping under it.
        Column {
            Text(
                text = title,
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.bodyLarge
            )
            Text(
                text = text,
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.caption
            )
        }
    }
}

/**
 * Owns the picker and permission launchers, so it turns the single pick-file click into either a
 * permission request or a direct picker launch.
 */
@Composable
private fun DataReviewProofOfResidenceStates(
    @StringRes
    errorMessageRes: Int?,
    details: FileInformationDetails?,
    onFilePicked: (Uri?) -> Unit,
    config: TopBarConfig? = null,
    onPermissionDenied: () -> Unit,
    onRemoveFileClick: () -> Unit,
    onRetryClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onNavigateToClientService : () -> Unit,
    onAcceptedDocumentsClick: () -> Unit
) {
    // Needed for the runtime permission check below.
    val context = LocalContext.current

    // OpenDocument returns a null Uri when the user cancels, and that null is forwarded as is to
    // onFilePicked.
    val filePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        onResult = { uri -> onFilePicked(uri) }
    )

    // The wildcard MIME type lets the picker offer every file type; filtering is left to the
    // caller's handling of the Uri.
    val filePickerLaunch: () -> Unit = {
        filePickerLauncher.launch(arrayOf("*/*"))
    }

    // The permission result decides the next step: a grant continues straight into the picker, and
    // a denial reports the error instead.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                filePickerLaunch()
            } else {
                onPermissionDenied.invoke()
            }
        }
    )

    // Opens the file picker directly when storage access is granted, otherwise asks for it first
    val onPickFileClick: () -> Unit = {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // From API 33 the permission check is skipped, since READ_EXTERNAL_STORAGE is no
            // longer granted there and OpenDocument goes through the system picker without it.
            filePickerLaunch()
        } else {
            // Only older devices without the grant reach this branch; the result arrives in the
            // permission launcher above.
            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    // Passes the combined pick-file action down, so the layout never deals with permissions.
    DataReviewProofOfResidenceDefault(
        details = details,
        errorMessageRes = errorMessageRes,
        config = config,
        onNavigateToClientService = onNavigateToClientService,
        onAcceptedDocumentsClick = onAcceptedDocumentsClick,
        onRemoveFileClick = onRemoveFileClick,
        onSubmitClick = onSubmitClick,
        onPickFileClick = onPickFileClick,
        onRetryClick = onRetryClick,
    )
}

/**
 * Builds the form layout; it reacts to errorMessageRes and details and passes every click back up
 * unchanged.
 */
@Composable
private fun DataReviewProofOfResidenceDefault(
    details: FileInformationDetails?,
    @StringRes
    errorMessageRes: Int?,
    config: TopBarConfig? = null,
    onNavigateToClientService : () -> Unit,
    onAcceptedDocumentsClick: () -> Unit,
    onRemoveFileClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onPickFileClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // Holds the snackbar host state that the error effect and the snackbar click both use.
    val scaffoldState = rememberScaffoldState()
    // A null error id shows nothing; a non-null id is resolved to its string during composition,
    // because stringResource cannot be called inside the effect.
    errorMessageRes?.let { errorRes ->
        val errorMessage = stringResource(id = errorRes)
        // The effect is keyed on the resource id. showSnackbar suspends until the snackbar times
        // out or is dismissed, and only then does onRetryClick run. If the same id arrived again
        // while it was still set, the effect would not restart.
        LaunchedEffect(key1 = errorRes) {
            scaffoldState.snackbarHostState.showSnackbar(errorMessage)
            onRetryClick()
        }
    }

    // The top bar uses the supplied config when one is given; otherwise it shows a default bar
    // with no back action and a client-service icon.
    Scaffold(
        topBar = {
            config?.apply { TopBarWithConfig(topBarConfig = this@apply) } ?: TopNav(
                title = stringResource(id = R.string.journey_summary_screen_finish_registration_title),
                backNavAction = null,
                actions = listOf(
                    TopBarAction(
                        iconRes = R.drawable.ic_client_service,
                        onNavIconClicked = onNavigateToClientService
                    ),
                )
            ) }
        ,
        bottomBar = {},
        snackbarHost = {
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = BFBTheme.dimens.topInset),
                snackbar = { snackbarData ->
                    Snackbar(
                        snackbarData = snackbarData,
                        modifier = Modifier.clickable {
                            // Tapping the snackbar dismisses it early, which resumes the suspended
                            // showSnackbar call and so triggers onRetryClick sooner.
                            scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                        }
                    )
                }
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(bottom = innerPadding.calculateBottomPadding())
        ) {

            // The content scrolls, so long translated texts stay reachable on small screens.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(BFBTheme.dimens.screenPadding)
            ) {

                Text(
                    text = stringResource(id = R.string.data_review_proof_of_residance_title),
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.title
                )

                // Shared criteria block, internal so other screens in the module can reuse it.
                ProofOfResidenceCriteriaView()

                // Aligns the accepted-documents button to the end of the row.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    GhostButton(
                        text = stringResource(R.string.data_review_proof_of_residance_accepted_documents),
                        onClick = onAcceptedDocumentsClick
                    )
                }

                Text(
                    text = stringResource(id = R.string.data_review_proof_of_residance_document_title),
                    modifier = Modifier.padding(top = BFBTheme.dimens.spacingMedium),
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.subtitle
                )

                Text(
                    text = stringResource(id = R.string.data_review_proof_of_residance_document_text),
                    modifier = Modifier.padding(top = BFBTheme.dimens.spacingLarge),
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.body
                )

                // Fixed gap between the explanation text and the file area.
                Spacer(modifier = Modifier.height(BFBTheme.dimens.spacingXLarge))

                // A selected file shows its details with a remove action; with no selection, the
                // upload button starts the pick flow.
                if (details != null) {
                    SelectedFile(
                        fileName = details.fileName,
                        filePath = details.fileExtension,
                        onClick = onRemoveFileClick
                    )
                } else {
                    DashedButton(
                        text = stringResource(R.string.data_review_proof_of_residance_document_download_button),
                        leadingIcon = R.drawable.ic_upload,
                        onClick = onPickFileClick
                    )
                }

                Spacer(modifier = Modifier.weight(1f, true))

                // Continue stays disabled until a file is selected, so onSubmitClick is only
                // reachable with non-null details.
                PrimaryButton(
                    text = stringResource(id = R.string.common_continue),
                    modifier = Modifier
                        .wrapContentSize(Alignment.BottomStart)
                        .padding(top = BFBTheme.dimens.spacingXLarge),
                    enabled = details != null,
                    onClick = onSubmitClick
                )
            }

        }

    }

}

/**
 * Emits the subtitle and the InfoBox as siblings in the caller's column, not inside a container of
 * their own.
 */
@Composable
internal fun ProofOfResidenceCriteriaView() {

    Text(
        text = stringResource(id = R.string.data_review_proof_of_residance_subtitle),
        modifier = Modifier.padding(top = BFBTheme.dimens.screenPadding),
        color = BFBTheme.colors.textSecondary,
        style = BFBTheme.typography.body
    )

    // The first two items set success and primary text colours explicitly, while the third leaves
    // both to InfoBoxItem's defaults.
    val items = listOf(
        InfoBoxItem(
            text = stringResource(id = R.string.data_review_proof_of_residance_criteria_1),
            icon = R.drawable.ic_circled_tick,
            iconColor = BFBTheme.colors.success,
            textColor = BFBTheme.colors.textPrimary
        ),
        InfoBoxItem(
            text = stringResource(id = R.string.data_review_proof_of_residance_criteria_2),
            icon = R.drawable.ic_circled_tick,
            iconColor = BFBTheme.colors.success,
            textColor = BFBTheme.colors.textPrimary
        ),
        InfoBoxItem(
            text = stringResource(id = R.string.data_review_proof_of_residance_criteria_3),
            icon = R.drawable.ic_circled_tick,
        ),
    )

    // The InfoBox receives the three items in order and is spaced from the subtitle by the top
    // padding.
    InfoBox(Modifier.padding(top = BFBTheme.dimens.spacingXLarge), items)

}

/**
 * Bordered row with an optional rounded badge, a label that takes the remaining width, and a close
 * icon that calls onClick.
 */
@Composable
private fun SelectedFile(
    fileName: String?,
    filePath: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = BFBTheme.borders.width,
                color = BFBTheme.colors.border,
                shape = RoundedCornerShape(BFBTheme.radius.medium)
            )
            .padding(BFBTheme.dimens.screenPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null fileName leaves out the badge entirely, and the row starts with the label.
        fileName?.let { name ->
            Text(
                name.uppercase(),
                modifier = Modifier
                    .background(BFBTheme.colors.surface, shape = CircleShape)
                    .padding(BFBTheme.dimens.spacingXSmall),
                color = BFBTheme.colors.onSurface,
                style = BFBTheme.typography.overline
            )
        }

        // The weight makes the label fill the free space, which keeps the close icon at the end of
        // the row.
        Text(
            filePath,
            style = BFBTheme.typography.subtitle,
            modifier = Modifier
                .padding(start = BFBTheme.dimens.spacingXLarge, end = BFBTheme.dimens.spacingXSmall)
                .weight(1f, true)
        )

        // The icon has no content description, and it is the only clickable part of the row.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.clickable {
                onClick()
            }
        )

    }
}

/**
 * Bolds the first occurrence of linkText in text. For example, with text "Pay now here" and
 * linkText "here", begin is 8 and end is 12, so only "here" is bold.
 */
@Composable
private fun SpannedText(
    text: String,
    linkText: String
) {
    val begin = text.indexOf(linkText)
    val end = begin + linkText.length

    Text(
        buildAnnotatedString {
            // The whole text is appended first, so the style range indexes match the positions
            // found by indexOf.
            append(text)
            addStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold
                ),
                start = begin,
                end = end
            )
        }, color = BFBTheme.colors.textPrimary,
        style = BFBTheme.typography.body
    )
}
