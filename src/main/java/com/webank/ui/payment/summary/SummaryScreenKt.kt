/*
 * Renders the summary step of a transfer as Jetpack Compose UI, driven by a SummaryViewModel.
 * SummaryScreen collects the view model's state flow and runs a one-time check when it enters
 * composition. That check either asks the view model for instant-payment eligibility or writes a
 * Success state directly. The screen also observes a LiveData event that navigates to
 * confirmation. SummaryStatesContent picks a loading view, the success layout or a generic error
 * screen from the current state, and the top bar with its progress bar appears only in Success.
 * The success layout stacks a header, a card with accounts, amount, reference label and
 * date/reason details, an optional payment-type picker with its bottom sheet, an SCA sheet while
 * authentication is pending, and the next button, each wired back to view model callbacks.
 */
package com.webank.ui.payment.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.core.BiometricResult
import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.CurrencyManager
import com.webank.core.currency.formatCurrency
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.display.Overline
import com.webank.design_system.component.progressBar.progressBar
import com.webank.design_system.component.text.AmountText
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.dividerHeight
import com.webank.design_system.utils.elevation
import com.webank.design_system.utils.elevationDark
import com.webank.repo.payment.model.PaymentType
import com.webank.ui.core.sca.compose.SCABottomSheet
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.component.AccountsHeader
import com.webank.ui.payment.component.PaymentTypePicker
import com.webank.ui.payment.confirmation.TransferType
import com.webank.ui.payment.workflow.WorkflowProgress
import com.webank.ui.payment.workflow.model.TransferUiModel
import com.webank.ui.payment.workflow.model.TransferWorkflow
import com.webank.utils.DateUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Builds the main summary card: the accounts header, a divider, the amount, a reference label
 * chosen by workflow, and the bordered details card below it.
 */
@Composable
fun SummaryContent(transferUiModel: TransferUiModel) {
    val cardShape =
        RoundedCornerShape(BFBTheme.radius.large)

    Card(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        shape = cardShape,
        elevation = elevationDark,
    ) {
        val accounts = transferUiModel.accounts
        val debtor = accounts?.debtor
        val beneficiary = accounts?.creditor
        // The early return exits only the Card's content lambda, so a model without both debtor
        // and creditor still draws an empty elevated card rather than nothing.
        if (accounts == null || debtor == null || beneficiary == null) return@Card
        // Only the TransferWorkflow.Internal case gets the internal reference label; every other
        // workflow value falls through to the external label.
        val reference =
            when (transferUiModel.workflow) {
                is TransferWorkflow.Internal ->
                    stringResource(R.string.summary_internal_payment_reference_label)
                else ->
                    stringResource(R.string.summary_external_payment_reference_label)
            }
        // Shared by the divider so it is inset by the screen padding on both sides, lining up with
        // the accounts header above it.
        val dividerModifier =
            Modifier
                .padding(horizontal = BFBTheme.dimens.screenPadding)
                .fillMaxWidth()
                .height(dividerHeight)
        Column(
            modifier = Modifier.padding(bottom = BFBTheme.dimens.screenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AccountsHeader(
                modifier = Modifier.padding(horizontal = BFBTheme.dimens.screenPadding),
                debtor = debtor,
                creditor = beneficiary,
                showIban = true,
                lineCount = 10,
            )
            Spacer(modifier = Modifier.height(BFBTheme.dimens.screenPadding))
            HorizontalDivider(modifier = dividerModifier, color = BFBTheme.colors.divider)
            Spacer(modifier = Modifier.height(BFBTheme.dimens.smallSpacing))
            // Always formatted as euros, whatever currency the accounts hold (see Amount).
            Amount(transferUiModel.amount)
            Spacer(modifier = Modifier.height(BFBTheme.dimens.smallSpacing))
            TransferDetailsText(reference)
            Spacer(modifier = Modifier.height(BFBTheme.dimens.largeSpacing))
            TransferDetails(transferUiModel)
        }
    }
}

/**
 * Emits the title, a spacer and the subtitle with no wrapping layout of its own, so they stack
 * inside the caller's Column.
 */
@Composable
fun SummaryHeader() {
    // Header Text
    Text(
        text = stringResource(R.string.summary_header_title),
        color = BFBTheme.colors.primaryText,
        style = BFBTheme.typography.title,
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(BFBTheme.dimens.largeSpacing))

    // Subtitle Text
    Text(
        text = stringResource(R.string.summary_header_subtitle),
        color = BFBTheme.colors.secondaryText,
        style = BFBTheme.typography.subtitle,
        textAlign = TextAlign.Center,
    )
}

/**
 * Entry point for the summary step, which wires the view model's state, the eligibility check, the
 * navigation event and every UI callback together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SummaryScreen(
    viewModel: SummaryViewModel,
    navigateBack: () -> Unit,
    navigateToConfirmation: (TransferType) -> Unit,
) {
    // Skipping the partially expanded state makes the payment-type sheet open straight to full
    // height; the same state object is handed down to SelectPaymentTypeBottomSheet.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The State wrapper itself goes to the top bar, which reads its value there, while the content
    // below receives a snapshot of state.value.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()

    // Check the instant payment eligibility, or show the summary directly
    LaunchedEffect(Unit) {
        // A missing model or progression flag stops the effect with an exception instead of
        // emitting any Success state.
        val transferUiModel =
            viewModel.transferUiModel
                ?: throw Exception(
                    "TransferUiModel cannot be null or empty when calling getInstantPaymentEligibility",
                )
        val isProgressionShort =
            transferUiModel.isProgressionShort
                ?: throw Exception(
                    "isProgressionShort cannot be null when calling getInstantPaymentEligibility",
                )
        val accounts = transferUiModel.accounts
        val creditor = accounts?.creditor
        // True only for an External creditor not flagged as from the own bank; an internal or null
        // creditor gives false, which sends control to the direct Success branch.
        val isOtherBank = creditor is AccountUiModel.External && !creditor.isFromOwnBank
        val hasBic = creditor is AccountUiModel.External && !creditor.bic.isNullOrEmpty()

        // Example: an external creditor at another bank with a BIC, an amount of 50.0 and no
        // schedule goes to the eligibility check. The same transfer with amount 0.0, or marked
        // scheduled, goes straight to Success with instant payment off.
        if (isOtherBank &&
            hasBic &&
            transferUiModel.amount > 0.0 &&
            !transferUiModel.isScheduled
        ) {
            // hasBic is a plain Boolean and gives no smart cast, so the BIC is read again through
            // a safe cast; if that yields null, the effect ends without emitting any state.
            val bic = (accounts?.creditor as? AccountUiModel.External)?.bic ?: return@LaunchedEffect
            // Launched in viewModelScope rather than the effect's own scope, so the check keeps
            // running even if the screen leaves composition and cancels the LaunchedEffect.
            viewModel.viewModelScope.launch {
                viewModel.checkInstantPaymentEligibility(
                    bic,
                    transferUiModel = transferUiModel,
                    isClassicPaymentSelected = isProgressionShort,
                )
            }
        } else {
            // Emit the Success state after all checks are complete
            viewModel.stateFlow.update {
                // update replaces whatever state is current with a Success that hides the picker
                // and marks instant payment unavailable and unselected, so only the classic path
                // is offered.
                SummaryState.Success(
                    showPaymentTypePicker = false,
                    isInstantPaymentAvailable = false,
                    isInstantPaymentSelected = false,
                    isProgressionShort = isProgressionShort,
                    isTransferInProgress = false,
                )
            }
        }
    }

    val owner = LocalLifecycleOwner.current
    val observer =
        remember(navigateToConfirmation) {
            // Remembered per navigateToConfirmation, so each recomposition passes the same
            // observer instance and the effect below keeps its single registration. A fresh
            // observer each time would re-register and navigate once per registration.
            Observer<TransferType> { transferType ->
                navigateToConfirmation(transferType)
            }
        }
    // Registered once per owner and observer, and removed when either changes or the screen leaves
    // composition.
    DisposableEffect(owner, observer) {
        // LiveData delivers events only while the owner is at least STARTED and drops the observer
        // by itself when the owner is destroyed; onDispose covers the earlier removal.
        viewModel.transferTypeEvent.observe(owner, observer)
        onDispose { viewModel.transferTypeEvent.removeObserver(observer) }
    }

    // The top bar receives the State rather than its value, so it re-reads the latest state itself
    // on recomposition.
    Scaffold(
        modifier =
            Modifier.background(
                color =
                    BFBTheme.colors.background,
                shape = RectangleShape,
            ),
        topBar = {
            TopBarWithProgressBar(
                state = state,
                onClick = navigateBack,
            )
        },
    ) { paddingValue ->
        Box(
            modifier = Modifier.padding(paddingValue).fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // With no transfer model the box stays empty; the launched effect above throws in that
            // case rather than emitting a state.
            viewModel.transferUiModel?.let { transferUiModel ->
                SummaryStatesContent(
                    state = state.value,
                    transferUiModel = transferUiModel,
                    sheetState = sheetState,
                    navigateBack = navigateBack,
                    onNextClick = viewModel::onNextClick,
                    onPaymentTypeSelected = viewModel::onPaymentTypeSelected,
                    onDismissPaymentTypes = viewModel::onDismissPaymentTypes,
                    onPaymentTypePickerClick = viewModel::onPaymentTypePickerClick,
                    onScaDismiss = viewModel::onScaDismiss,
                    onBiometricAuthFailure = viewModel::onBiometricAuthFailure,
                    onScaFailure = viewModel::onScaFailure,
                    onScaRetry = viewModel::onScaRetry,
                )
            }
        }
    }
}

/**
 * Maps each SummaryState case to its screen and passes the callbacks through to the success layout
 * unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SummaryStatesContent(
    state: SummaryState,
    transferUiModel: TransferUiModel,
    sheetState: SheetState,
    navigateBack: () -> Unit,
    onNextClick: () -> Unit,
    onPaymentTypeSelected: (PaymentType) -> Unit,
    onDismissPaymentTypes: () -> Unit,
    onPaymentTypePickerClick: () -> Unit,
    onScaDismiss: () -> Unit,
    onBiometricAuthFailure: (BiometricResult) -> Unit,
    onScaFailure: (String) -> Unit,
    onScaRetry: () -> Unit,
) {
    when (state) {
        is SummaryState.Loading -> LoadingView(visible = true)

        is SummaryState.Success -> {
            SummarySuccessContent(
                state = state,
                sheetState = sheetState,
                transferUiModel = transferUiModel,
                onNextClick = onNextClick,
                onPaymentTypeSelected = onPaymentTypeSelected,
                onDismissPaymentTypes = onDismissPaymentTypes,
                onPaymentTypePickerClick = onPaymentTypePickerClick,
                onScaDismiss = onScaDismiss,
                onBiometricAuthFailure = onBiometricAuthFailure,
                onScaFailure = onScaFailure,
                onScaRetry = onScaRetry,
            )
        }

        is SummaryState.Error -> {
            // Both retry and back call navigateBack, so retrying leaves the summary instead of
            // re-running the eligibility check.
            GenericErrorScreen(
                title =
                    stringResource(R.string.payment_confirmation_error_title),
                retry = navigateBack,
                navigateBack = navigateBack,
            )
        }
    }
}

/**
 * Lays out the success state; the SCA sheet and the payment-type sheet are shown on top of the
 * scrolling column only when the state asks for them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SummarySuccessContent(
    state: SummaryState.Success,
    sheetState: SheetState,
    transferUiModel: TransferUiModel,
    onNextClick: () -> Unit,
    onPaymentTypeSelected: (PaymentType) -> Unit,
    onDismissPaymentTypes: () -> Unit,
    onPaymentTypePickerClick: () -> Unit,
    onScaDismiss: () -> Unit,
    onBiometricAuthFailure: (BiometricResult) -> Unit,
    onScaFailure: (String) -> Unit,
    onScaRetry: () -> Unit,
) {
    // The SCA sheet is present exactly while state.auth is non-null. Biometric success is routed
    // to onScaRetry, and a passcode update passes its string on to onScaFailure.
    state.auth?.let {
        SCABottomSheet(
            authenticationMethod = it,
            onBiometricAuthSuccess = onScaRetry,
            onBiometricAuthFailure = onBiometricAuthFailure,
            onPasscodeUpdated = onScaFailure,
            onSCACancelled = onScaDismiss,
        )
    }
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(top = BFBTheme.dimens.sectionSpacing)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(horizontal = Layout.getHorizontalPadding())
                    .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The sheet marks instant as selected from isInstantPaymentSelected and enables that
            // choice only when isInstantPaymentAvailable is true.
            if (state.showModal) {
                SelectPaymentTypeBottomSheet(
                    sheetState = sheetState,
                    selected = state.isInstantPaymentSelected,
                    enabled = state.isInstantPaymentAvailable,
                    onModalDismiss = onDismissPaymentTypes,
                    onPaymentTypeSelected = onPaymentTypeSelected,
                )
            }
            SummaryHeader()

            Spacer(Modifier.height(BFBTheme.dimens.sectionSpacing))

            SummaryContent(transferUiModel)
            // Placed after the content in the same column, with visibility driven only by
            // isTransferInProgress.
            LoadingView(visible = state.isTransferInProgress)
        }
        // Sits outside the padded inner column, so it applies the same horizontal padding itself
        // to stay aligned with the card above.
        if (state.showPaymentTypePicker) {
            Spacer(modifier = Modifier.height(BFBTheme.dimens.largeSpacing))
            PaymentTypePicker(
                modifier = Modifier.padding(horizontal = Layout.getHorizontalPadding()),
                instant = state.isInstantPaymentSelected,
                onPaymentTypePickerClicked = onPaymentTypePickerClick,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            modifier = Modifier.padding(all = BFBTheme.dimens.screenPadding),
            leadingIcon = R.drawable.ic_check,
            text =
                stringResource(R.string.summary_next_button_label),
            onClick = onNextClick,
        )
    }
}

/**
 * Builds a centred-title top bar with a back arrow that calls onClick.
 */
@Composable
fun TopBarStateContent(onClick: () -> Unit) {
    val topBarConfig =
        TopBarConfig(
            title =
                stringResource(R.string.transfer_toolbar_title),
            navigationAction =
                TopBarAction(
                    iconRes = R.drawable.ic_arrow_back,
                    onNavIconClicked = remember(onClick) { { onClick() } },
                ),
            style = TopBarStyle.CENTRED_TITLE,
            backgroundColor = BFBTheme.colors.background,
            contentColor = BFBTheme.colors.primaryText,
        )
    TopBarWithConfig(topBarConfig)
}

/**
 * Formats the amount using the EUR currency model in symbol style with digit grouping, then shows
 * it centred across the full width.
 */
@Composable
fun Amount(amount: Double) {
    AmountText(
        modifier = Modifier.fillMaxWidth(),
        amount =
            formatCurrency(
                amount = amount,
                currency = CurrencyManager.findCurrencyModel("EUR"),
                style = CurrencyFormattingStyle.SYMBOL,
                isGroupingUsed = true,
            ),
        textAlign = TextAlign.Center,
    )
}

/**
 * Shows the top bar and progress bar only in the Success state; in Loading and Error it emits
 * nothing, so no back arrow is shown in those states.
 */
@Composable
internal fun TopBarWithProgressBar(
    state: State<SummaryState>,
    onClick: () -> Unit,
) {
    // The if has no braces, so it governs the whole Column below, top bar included.
    if (state.value is SummaryState.Success)
    Column {
        TopBarStateContent(onClick = onClick)
        Spacer(Modifier.height(BFBTheme.dimens.mediumSpacing))

        // Progress Bar
        progressBar(
            modifier =
                Modifier.padding(horizontal = BFBTheme.dimens.screenPadding),
            numberOfSteps =
                if (
                    (state.value as SummaryState.Success).isProgressionShort
                ) {
                    // Both the step count and the current step come from the same WorkflowProgress
                    // branch, Short or Long, chosen by isProgressionShort, so the bar always
                    // matches one workflow.
                    WorkflowProgress.Short.Summary().stepCount
                } else {
                    WorkflowProgress.Long.Summary().stepCount
                },
            currentStep =
                if (
                    (state.value as SummaryState.Success).isProgressionShort
                ) {
                    WorkflowProgress.Short.Summary().progressionIndex
                } else {
                    WorkflowProgress.Long.Summary().progressionIndex
                },
        )
    }
}

/**
 * Draws the bordered details card with the date and reason rows. The date label is chosen by
 * isScheduled and wraps the formatted date.
 */
@Composable
fun TransferDetails(transferUiModel: TransferUiModel) {
    val cardShape =
        RoundedCornerShape(BFBTheme.radius.small)
    val verticalMargin = BFBTheme.dimens.cardPadding
    // Gives the rows start, end and top padding only; the bottom inset comes from the trailing
    // spacer in transferDetailsContent.
    val modifier =
        Modifier.padding(
            start = verticalMargin,
            top = BFBTheme.dimens.largeSpacing,
            end = verticalMargin,
        )

    val date =
        DateUtils.formatDate(transferUiModel.date ?: "")
    // A scheduled transfer uses the planned label and any other uses the today label; both take
    // the formatted date as their argument.
    val formattedDate = if (transferUiModel.isScheduled) {
        stringResource(R.string.summary_planed_label, date)
    } else {
        stringResource(R.string.summary_today_label, date)
    }
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = BFBTheme.dimens.screenPadding)
                .border(
                    width = BFBTheme.borders.thin,
                    color = BFBTheme.colors.borderColor,
                    shape = RoundedCornerShape(BFBTheme.radius.large),
                ),
        // Horizontal padding for the card
        shape = cardShape,
        backgroundColor = BFBTheme.colors.surface,
        elevation = elevation,
    ) {
        transferDetailsContent(modifier, formattedDate, transferUiModel)
    }
}

/**
 * Centred body text inset by the screen padding, used in the summary card for the reference label.
 */
@Composable
fun TransferDetailsText(text: String) {
    Text(
        text = text,
        modifier =
            Modifier.padding(
                horizontal =
                    BFBTheme.dimens.screenPadding,
            ),
        color = BFBTheme.colors.primaryText,
        style = BFBTheme.typography.body,
        textAlign = TextAlign.Center,
    )
}

/**
 * The date row, then the reason row; the modifier applies to both rows but not to the spacers.
 */
@Composable
fun transferDetailsContent(modifier: Modifier, date: String, model: TransferUiModel) {
    Column {
        Overline(
            modifier = modifier,
            topText = stringResource(R.string.summary_date_label),
            bottomText = date
        )

        Spacer(Modifier.height(BFBTheme.dimens.itemSpacing))

        Overline(
            modifier = modifier,
            topText = stringResource(R.string.summary_reason_label),
            bottomText = model.reason
        )

        // The modifier above pads only start, top and end, so this spacer is what gives the card
        // its bottom inset.
        Spacer(Modifier.height(BFBTheme.dimens.sectionSpacing))
    }
}
