/*
 * Draws the beneficiary list screen from the view model's state flow and turns user actions into
 * view model calls. BeneficiariesScreen collects the state, builds the callbacks and hosts a
 * Material Scaffold with a top bar, a floating add button and a snackbar host.
 * BeneficiariesContent and BeneficiariesStateContents then pick what to draw for each state:
 * loading, error, empty or success. In the success state, one shared SheetState controls the
 * detail bottom sheet, and a delete dialog and the list are drawn beneath it. Action results are
 * shown as snackbars, and the view model is told once each snackbar ends.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.webank.ui.payment.beneficiary

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.inappreview.showInAppReview
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.bottomsheet.BottomSheet
import com.webank.design_system.component.button.FabButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.beneficiary.delete.ConfirmDeleteBeneficiaryDialog
import com.webank.ui.payment.beneficiary.snackbar.BeneficiariesSnackBar
import com.webank.ui.payment.common.Accounts
import kotlinx.coroutines.launch

/**
 * Wraps the state contents in a full-size column. Its onAddClick argument is forwarded as
 * onSheetDismiss, so it runs when the detail sheet is dismissed.
 */
@Composable
internal fun BeneficiariesContent(state: BeneficiariesState,
                                  scaffoldState: ScaffoldState,
                                  onError: () -> Unit,
                                  onSearch: (String) -> Unit,
                                  onBack: () -> Unit,
                                  onAccountSelected: (AccountUiModel.External) -> Unit,
                                  onDeleteClick: (AccountUiModel.External) -> Unit,
                                  onDeleteConfirm: () -> Unit,
                                  onTransfer: () -> Unit,
                                  onInfoDismiss: () -> Unit,
                                  onAddClick: () -> Unit,
                                  sheetState: SheetState,
                                  onDismiss: () -> Unit,
                                  onShow: () -> Unit,
                                  onAccountsSelected: (AccountUiModel.External) -> Unit) {

    Column(modifier = Modifier
        .fillMaxSize()
        , verticalArrangement = Arrangement.Top
    ){

        // weight(1f, fill = false) lets the contents take at most the space left in the column
        // without being stretched to fill it.
        BeneficiariesStateContents(
            modifier = Modifier.weight(1f, fill = false),
            state = state,
            scaffoldState = scaffoldState,
            onSearch = onSearch,
            onBack = onBack,
            onAccountSelected = onAccountSelected,
            onError = onError,
            onDeleteClick = onDeleteClick,
            onDeleteConfirm = onDeleteConfirm,
            onTransfer = onTransfer,
            onInfoDismiss = onInfoDismiss,
            onSheetDismiss = onAddClick,
            sheetState = sheetState,
            onDismiss = onDismiss,
            onShow = onShow,
            onAccountsSelected = onAccountsSelected
        )
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun BeneficiariesScreen(viewModel: BeneficiariesViewModel,
                        navigateBack: () -> Unit,
                        onError: () -> Unit,
                        onAddButtonClicked: () -> Unit,
                        onBeneficiaryClicked: (Accounts) -> Unit) {

    // With skipPartiallyExpanded set, the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Collection pauses while the lifecycle is below STARTED. The State holder is kept apart from
    // the delegated value because one callback below needs the holder itself.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // A one-shot flag set by the observer below. It is remembered so it survives recomposition.
    var showInAppReview by remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on lifecycleOwner moves the observer to a new owner if the owner changes, and
    // onDispose removes it so no observer is left behind on the event.
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<Boolean> { showInAppReview = it }
        viewModel.inAppReviewEvent.observe(lifecycleOwner, observer)
        onDispose { viewModel.inAppReviewEvent.removeObserver(observer) }
    }

    // The flag is cleared before the review is shown. A repeat recomposition then skips this
    // block, so the review is triggered once per true event.
    if (showInAppReview) {
        showInAppReview = false //reset this event back to original state
        showInAppReview(context)
    }
    // The Scaffold's content padding is not applied, which the SuppressLint annotation above
    // allows.
    Scaffold(
        modifier = Modifier.background(BFBTheme.colors.background, RectangleShape),
        scaffoldState = scaffoldState,
        topBar = {
            TopBarWithConfig(
                topBarConfig = TopBarConfig(
                    title = stringResource(R.string.payment_beneficiary_list_toolbar_title),
                    navigationAction = TopBarAction(R.drawable.ic_arrow_back) {
                        // Only the host's navigateBack runs here. The view model is not notified.
                        navigateBack()
                    },
                    style = TopBarStyle.CENTRED_TITLE,
                    backgroundColor = BFBTheme.colors.background,
                    contentColor = BFBTheme.colors.text,
                    isRoundedBottom = false
                )
            )
        },
        bottomBar = {},
        floatingActionButton = {
            FabButton(
                modifier = Modifier
                    .padding(horizontal = BFBTheme.spacing.medium),
                text = stringResource(R.string.payment_beneficiary_list_add_new_account_button),
                leadingIcon = R.drawable.ic_plus,
                onClick = BeneficiaryAddClick(viewModel, onAddButtonClicked)
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = {
            BeneficiariesContent(
                state = uiState,
                scaffoldState = scaffoldState,
                onError = onError,
                onSearch = BeneficiaryDeleteRequest(viewModel),
                onBack = ClearSelectionState(viewModel),
                onAccountSelected = BeneficiarySheetSelect(viewModel, coroutineScope, sheetState),
                onDeleteClick = BeneficiaryDeselected(viewModel),
                onDeleteConfirm = StopRefreshing(viewModel),
                onTransfer = RefreshClick(viewModel),
                onInfoDismiss = BeneficiaryAddSuccessHandler(viewModel),
                onAddClick = ResetSelection(viewModel),
                sheetState = sheetState,
                onDismiss = BeneficiaryDetailsConfirm(uiStateHolder, viewModel, onBeneficiaryClicked),
                onShow = TransferBeneficiaryModalClose(viewModel),
                onAccountsSelected = {
                    viewModel.setSelectedBeneficiary(it, true)
                },
            )
        },
        snackbarHost = { snackBarHostState ->
            when (val state = uiState) {
                is BeneficiariesState.Success -> state.beneficiaryActionResult
                is BeneficiariesState.Empty -> state.beneficiaryActionResult
                else -> null
            }?.let { beneficiaryActionResult ->
                BeneficiariesSnackBar(snackBarHostState,beneficiaryActionResult)
            }
        }

    )
}

/**
 * Chooses the body for the current state. Exactly one branch composes at a time, so effects inside
 * a branch restart each time the state enters it.
 */
@Composable
internal fun BeneficiariesStateContents(
    modifier: Modifier,
    state: BeneficiariesState,
    scaffoldState: ScaffoldState,
    onSearch: (String) -> Unit,
    onBack: () -> Unit,
    onAccountSelected: (AccountUiModel.External) -> Unit,
    onError: () -> Unit,
    onDeleteClick: (AccountUiModel.External) -> Unit,
    onDeleteConfirm: () -> Unit,
    onTransfer: () -> Unit,
    onInfoDismiss: () -> Unit,
    onSheetDismiss: () -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onShow: () -> Unit,
    onAccountsSelected: (AccountUiModel.External) -> Unit
) {
    when (state) {
        is BeneficiariesState.Loading -> LoadingView(visible = true)

        // TODO Show error state
        is BeneficiariesState.Error -> {
            // Runs onError once each time the Error state enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) { onError() }
        }
        is BeneficiariesState.Empty -> {
            EmptyBeneficiaries(
                modifier = modifier,
                state = state,
                scaffoldState = scaffoldState,
                onDone = onInfoDismiss
            )
        }
        is BeneficiariesState.Success -> {
            // The sheet and the list are composed together, so the list stays drawn beneath an
            // open sheet.
            if(state.showModal){
                BottomSheet(
                    sheetState = sheetState,
                    onDismiss = onSheetDismiss
                ){
                    // The sheet body appears only when the selected beneficiary, its label and its
                    // IBAN are all non-null. For example, if the label is set but the IBAN is
                    // null, the sheet opens with an empty body. onShow is called while this body
                    // composes, so it can run again on each recomposition of the sheet.
                    state.selectedBeneficiary?.let { beneficiary ->
                        beneficiary.label?.let { label ->
                            beneficiary.iban?.let { iban ->
                                onShow()
                                BeneficiaryInfoBottomSheet(
                                    beneficiaryName = label,
                                    beneficiaryIban = iban,
                                    onTransferClicked = onDismiss,
                                    onDeleteClicked = {
                                        state.selectedBeneficiary?.let { onAccountsSelected(it) }
                                    },
                                )
                            }

                        }
                    }
                }
            }

            // Always composed in the Success state, whether the modal is shown or not.
            BeneficiariesSuccess(
                modifier = modifier,
                state = state,
                scaffoldState = scaffoldState,
                sheetState = sheetState,
                onSearch = onSearch,
                onBack = onBack,
                onTransfer = onTransfer,
                onDeleteConfirm = onDeleteConfirm,
                onDeleteClick = onDeleteClick,
                onInfoDismiss = onInfoDismiss,
                onAccountSelected = onAccountSelected
            )
        }
    }
}

@Composable
internal fun BeneficiariesSuccess(
    modifier: Modifier,
    state: BeneficiariesState.Success,
    scaffoldState: ScaffoldState,
    sheetState: SheetState,
    onSearch: (String) -> Unit,
    onBack: () -> Unit,
    onTransfer: () -> Unit,
    onDeleteConfirm: () -> Unit,
    onDeleteClick: (AccountUiModel.External) -> Unit,
    onInfoDismiss: () -> Unit,
    onAccountSelected: (AccountUiModel.External) -> Unit,
) {
    // Any non-null result starts one snackbar, and onInfoDismiss runs after the snackbar ends.
    state.beneficiaryActionResult?.let {
        BeneficiaryActionResultSnackBar(
            scaffoldState = scaffoldState,
            onDone = onInfoDismiss
        )
    }

    // Keyed on Unit, so the sheet is hidden once when showModal turns false. While showModal stays
    // false, the effect does not hide the sheet again.
    if (!state.showModal) {
        LaunchedEffect(Unit) {
            sheetState.hide()
        }
    }

    // Requires both openDialog and a non-null label. If the label is missing, no dialog is shown
    // even when openDialog is true.
    if (state.openDialog) {
        state.selectedBeneficiary?.label?.let { name ->
            ConfirmDeleteBeneficiaryDialog(
                beneficiaryName = name,
                onQuitDialog = { onBack() },
                onDelete = {
                    onBack()
                    state.selectedBeneficiary.id?.let {
                        // After onBack, the non-null id of the selected beneficiary is passed on.
                        // Closing the dialog without deleting calls onBack only.
                        onSearch(it)
                    }
                }
            )
        }
    }

    // Validated and pending beneficiaries are passed as separate lists. Taps on pending rows do
    // nothing, and pull-to-refresh goes to onTransfer.
    Beneficiaries(
        modifier = modifier,
        beneficiaries = state.beneficiaries.validated,
        pendingBeneficiaries = state.beneficiaries.pending,
        isRefreshing = state.isRefreshing,
        onRefreshBeneficiaries = onTransfer,
        onBeneficiaryClick = onAccountSelected,
        onBeneficiaryDelete = onDeleteClick,
        onPendingClicked = {}
    )
}

/**
 * Shows a short snackbar, then calls onDone. showSnackbar suspends until the snackbar is dismissed
 * or times out, so onDone runs only after that.
 */
@Composable
internal fun BeneficiaryActionResultSnackBar(onDone: () -> Unit,
                                             scaffoldState: ScaffoldState) {
    // Keyed on Unit, this runs once per entry into composition, so a result that stays set does
    // not show the snackbar again on recomposition.
    LaunchedEffect(Unit) {
        scaffoldState.snackbarHostState.showSnackbar(
            message = "",
            duration = SnackbarDuration.Short)
            onDone()
    }
}

/**
 * Draws the empty view, plus a snackbar when the empty state carries an action result.
 */
@Composable
internal fun EmptyBeneficiaries(modifier: Modifier,
                                state: BeneficiariesState.Empty,
                                scaffoldState: ScaffoldState,
                                onDone: () -> Unit,
                               ) {
    // Only whether the result is non-null matters here. Its value is not used.
    state.beneficiaryActionResult?.let { result ->
        BeneficiaryActionResultSnackBar(scaffoldState = scaffoldState,
            onDone = onDone)
    }
    NoBeneficiaryView(modifier)
}

/**
 * The list header title, drawn in the theme's header style and text color.
 */
@Composable
internal fun Header(){
    Text(
        text = stringResource(R.string.select_beneficiary_list_header_titles),
        color = BFBTheme.colors.text,
        style = BFBTheme.typography.header
    )
}

/**
 * Shown in the Empty state: the list header alone, with no rows below it.
 */
@Composable
internal fun NoBeneficiaryView(modifier: Modifier) {
    // Horizontal padding is added to the caller's modifier, so a weight or size passed from the
    // state contents still applies.
    Column(modifier = modifier.padding(horizontal = BFBTheme.dimens.horizontalPadding)) {
        Header()
    }
}
