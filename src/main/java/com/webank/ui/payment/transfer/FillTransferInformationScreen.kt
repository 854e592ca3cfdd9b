/*
 * Builds the Compose screen where the user enters a transfer's amount, execution date and reason
 * before continuing to the summary. The entry composable reads the selected transfer from the view
 * model and throws if the workflow, accounts or progression flag are missing. On first composition
 * it replaces the view model's state flow with a Success state holding both accounts, today's date
 * and a one-year window of selectable dates. That flow is collected as lifecycle-aware State and
 * passed down through a reason bottom sheet wrapping a Scaffold, whose top bar shows workflow
 * progress and whose body shows a loading view, the form, or fires the error callback. User
 * actions flow back either as lambdas that update the view model's state directly (the reason
 * sheet) or as action objects built from the view model; each reason edit re-runs amount
 * validation so isFormValid always reflects both fields.
 */
package com.webank.ui.payment.transfer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.analytics.core.model.screen.PaymentScreenTag
import com.webank.common_ui_compose.extension.clearFocusOnKeyboardDismiss
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.amountfield.AmountField
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.dialog.DatePickerDialog
import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.extensions.formatAmount
import com.webank.core.extensions.isAlphanumericOrSpace
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.container.CardAccount
import com.webank.design_system.component.display.Overline
import com.webank.design_system.component.progressBar.progressBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.DebtorBalanceStatus
import com.webank.ui.payment.common.FieldState
import com.webank.ui.payment.component.AccountsHeader
import com.webank.ui.payment.workflow.WorkflowProgress
import com.webank.ui.payment.workflow.model.TransferWorkflow
import com.webank.ui.payment.workflow.workflowLabel
import com.webank.utils.DateUtils
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlin.ranges.LongRange
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shows the amount error only while the state holds an amount error and the field is not being
 * edited, so the message appears once the user leaves the field. The scheduled-above-balance case
 * is drawn in the warning colour with the debtor's minimum balance in its message; every other
 * error type uses the error colour and a message with no arguments.
 */
@Composable
fun AmountErrorMessage(success: FillTransferInformationState.Success) {
    AnimatedVisibility(
        visible = success.amountState is AmountFieldState.Error &&
            !success.isAmountFieldEditing,
    ) {
        (success.amountState as? AmountFieldState.Error)?.let { error ->
            val textAlign = TextAlign.Center
            // The minimum balance amount is a string, so it is parsed before formatting; a missing
            // balance or a non-numeric string such as "n/a" gives null here and the message
            // receives an empty argument.
            val balanceAmount = success.debtorAccount.minimumBalance?.amount
            val text =
                when (error.errorType) {
                    // Only this error type's string takes a format argument: an amount string
                    // "150.5" parses to 150.5 and is then formatted with the NAME currency style.
                    AmountFieldErrorType.SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE ->
                        stringResource(
                            error.errorType.messageRes,
                            balanceAmount?.toDoubleOrNull()
                                ?.formatAmount(currencyStyle = CurrencyFormattingStyle.NAME) ?: "",
                        )
                    else -> stringResource(error.errorType.messageRes)
                }
            // This split matches TransferAmountField, whose isError excludes the same error type,
            // so that case reads as a warning rather than as an invalid field.
            val color =
                if (error.errorType == AmountFieldErrorType.SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE) {
                    BFBTheme.colors.warning
                } else {
                    BFBTheme.colors.error
                }
            Text(
                text = text,
                color = color,
                textAlign = textAlign,
                style = BFBTheme.typography.caption,
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FillTransferInformationScreen(
    viewModel: FillTransferInformationViewModel,
    navigateBack: () -> Unit,
    onError: () -> Unit,
    navigateToSummary: (String, String, Boolean, String) -> Unit
) {
    // The reason sheet starts hidden; ModifyReasonAction receives this state to open it, and
    // onValidateReason hides it again.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()

    // Read on every composition; if no transfer is selected or its workflow is null the
    // composition throws. The workflow label serves both as the sheet title and as the reason
    // shown when none has been entered.
    val workflow = viewModel.selectedTransfer?.workflow
        ?: throw Exception("workflow cannot be null when calling getTransferWorkFlow")
    val transferLabel = workflow.workflowLabel()
    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions; until it writes, the content renders whatever state the view model already
    // holds.
    LaunchedEffect(Unit) {
        viewModel.selectedTransfer?.let { transfer ->
            val accounts = transfer.accounts
            // The creditor's account type must match the workflow: Internal needs an Internal
            // account and External an External one. A mismatch, a missing creditor or any other
            // workflow type yields null and throws.
            val creditor: AccountUiModel =
                when (transfer.workflow) {
                    is TransferWorkflow.Internal -> accounts?.creditor as? AccountUiModel.Internal
                    is TransferWorkflow.External -> accounts?.creditor as? AccountUiModel.External
                    else -> null
                } ?: throw Exception("creditor cannot be null or empty when calling TransferViewModel.initState()")
            val debtor = accounts?.debtor
                ?: throw Exception("debtor cannot be null or empty when calling TransferViewModel.initState()")
            val isShortWorkflow = transfer.isProgressionShort
                ?: throw Exception("isShortWorkflow cannot be null when calling TransferViewModel.initState()")
            // Selectable dates: from the start of today up to one year later, as UTC epoch millis
            val startOfToday = LocalDate.now().atStartOfDay()
            // Both bounds are midnight of the local date converted with a UTC offset, and
            // LongRange includes both ends. One day is 86,400,000 ms, so the range spans
            // 31,536,000,000 ms in a 365-day year or 31,622,400,000 ms in a 366-day one.
            val oneYearLater = startOfToday.plusYears(1L)
            val allowedDatesRange = LongRange(
                TimeUnit.SECONDS.toMillis(startOfToday.toEpochSecond(ZoneOffset.UTC)),
                TimeUnit.SECONDS.toMillis(oneYearLater.toEpochSecond(ZoneOffset.UTC)),
            )
            // Overwrites any existing state with a fresh Success. The date is today as dd/MM/yyyy,
            // and the scheduled flag is read once from the view model at this point; fields not
            // passed here take the Success constructor's defaults.
            viewModel.uiState.update {
                FillTransferInformationState.Success(
                    debtorAccount = debtor,
                    creditorAccount = creditor,
                    isProgressionShort = isShortWorkflow,
                    date = DateUtils.format("dd/MM/yyyy"),
                    isScheduledPaymentActivated = viewModel.scheduledPaymentActive.value,
                    allowedDatesRange = allowedDatesRange,
                    debtorBalanceStatus = DebtorBalanceStatus.DEFAULT,
                )
            }
        } ?: throw Exception("sharedModel cannot be null or empty when calling TransferViewModel.initState()")
    }
    // The sheet's title is the workflow label, and closing it only reports a screen view to
    // analytics. The three reason lambdas work on the Success state only and do nothing in any
    // other state.
    ModalBottomSheets(
        uiState.value,
        transferLabel,
        onClose = { viewModel.analyticsTracker.trackScreen(PaymentScreenTag.TransferModal) },
        sheetState = state,
        onReasonChange = { newReason ->
            (viewModel.uiState.value as? FillTransferInformationState.Success)?.let { success ->
                viewModel.uiState.update {
                    // Classifies the reason on each change: empty gives DEFAULT, letters, digits
                    // and spaces give VALID, and anything else gives INVALID. For example "Rent
                    // May" is VALID and "Rent!" is INVALID. Only the field state is stored here;
                    // the text itself is saved when the user validates.
                    val reasonState = when {
                        newReason.isEmpty() -> FieldState.DEFAULT
                        newReason.isAlphanumericOrSpace() -> FieldState.VALID
                        else -> FieldState.INVALID
                    }
                    // The amount is re-validated so that isFormValid combines the current amount
                    // result with the new reason state.
                    val amountState = viewModel.validateAmount(success)
                    success.copy(
                        isFormValid = viewModel.isFormValid(amountState, reasonState),
                        reason = success.reason.copy(state = reasonState),
                    )
                }
            }
        },
        onCancel = {
            (viewModel.uiState.value as? FillTransferInformationState.Success)?.let { success ->
                val reasonState = success.reason.state
                // If the reason is INVALID, cancelling leaves the state untouched. Otherwise the
                // stored reason text is cleared, so the form falls back to the workflow label
                // while the reason's field state and debtor balance status stay as they were.
                if (reasonState != FieldState.INVALID) {
                    val amountState = viewModel.validateAmount(success)
                    viewModel.uiState.update {
                        success.copy(
                            isFormValid = viewModel.isFormValid(amountState, reasonState),
                            reason = success.reason.copy(value = ""),
                            debtorBalanceStatus = success.debtorBalanceStatus,
                        )
                    }
                }
            }
        },
        onValidateReason = { newReason ->
            (viewModel.uiState.value as? FillTransferInformationState.Success)?.let { success ->
                if (success.reason.state == FieldState.VALID) {
                    // This branch runs only when the live classification already marked the reason
                    // VALID: it tracks the button tap, then stores the trimmed text. The state is
                    // reclassified from the untrimmed input, and the rules match onReasonChange's
                    // in a different order.
                    viewModel.analyticsTracker.trackEvent(PaymentEventTag.TransferModalReasonValidationButton, null)
                    (viewModel.uiState.value as? FillTransferInformationState.Success)?.let { current ->
                        val amountState = viewModel.validateAmount(current)
                        val reasonState = when {
                            newReason.isEmpty() -> FieldState.DEFAULT
                            !newReason.isAlphanumericOrSpace() -> FieldState.INVALID
                            else -> FieldState.VALID
                        }
                        viewModel.uiState.update {
                            current.copy(
                                isFormValid = viewModel.isFormValid(amountState, reasonState),
                                reason = current.reason.copy(value = newReason.trim(), state = reasonState),
                            )
                        }
                    }
                    // hide() is a suspending call, so it runs in the composition's coroutine
                    // scope; the sheet stays open when the reason is not VALID.
                    coroutineScope.launch { state.hide() }
                }
            }
        },
    ) {
        Scaffold(
            modifier = Modifier.background(BFBTheme.colors.background, RectangleShape),
            topBar = { TopBarWithProgressBar(navigateBack, uiState) },
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The action objects are created anew on each recomposition. ConfirmTransferAction
                // receives the State holder rather than its current value, and it also receives
                // the label, which can serve as a fallback reason.
                TransferContentStateContents(
                    state = uiState.value,
                    fallbackReason = transferLabel,
                    onDatePickerDismiss = ResetFormAction(viewModel),
                    onReasonClick = ModifyReasonAction(coroutineScope, viewModel, state),
                    onAmountChange = AmountValueChanged(viewModel),
                    onAmountEditingChange = AmountEditingChanged(viewModel),
                    onContinue = ConfirmTransferAction(uiState, viewModel, navigateToSummary, transferLabel),
                    onDateClick = ShowCalendarAction(viewModel),
                    onDateSelected = TransferDateSelected(viewModel),
                    onError = onError,
                )
            }
        }
    }
}

/**
 * Hosts the reason sheet above the given content. The note sheet is built only for a Success state
 * while the amount field is not being edited; otherwise the sheet holds just a spacer of section
 * height.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheets(
    state: FillTransferInformationState,
    title: String,
    onClose: () -> Unit,
    sheetState: ModalBottomSheetState,
    onReasonChange: (String) -> Unit,
    onCancel: () -> Unit,
    onValidateReason: (String) -> Unit,
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = {
            with(state as? FillTransferInformationState.Success) {
                if (this != null && !this.isAmountFieldEditing) {
                    AddNoteBottomSheet(
                        sheetState,
                        title,
                        this,
                        onClose,
                        onReasonChange,
                        onValidateReason,
                        onCancel,
                    )
                } else {
                    Spacer(modifier = Modifier.height(BFBTheme.dimens.sectionSpacing))
                }
            }
        },
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.sectionSpacing,
        content = {
            content()
        }
    )
}

/**
 * Reports focus changes through onEditingChange, and these drive when errors appear and whether
 * the note sheet is built. The field is flagged as an error only for error types other than
 * scheduled-above-balance and only while it is not being edited, and the message below follows the
 * same editing rule.
 */
@Composable
fun TransferAmountField(
    success: FillTransferInformationState.Success,
    onAmountChange: (String) -> Unit,
    onEditingChange: (Boolean) -> Unit
) {
    val modifier = Modifier.clearFocusOnKeyboardDismiss()
    val amount = success.amountValue
    AmountField(
        modifier = modifier,
        amountValue = amount,
        onFocusChange = { onEditingChange(it) },
        isError =
        success.amountState is AmountFieldState.Error &&
            (
                success.amountState as AmountFieldState.Error
                ).errorType != AmountFieldErrorType.SCHEDULED_ABOVE_CURRENT_ACCOUNT_BALANCE &&
            !success.isAmountFieldEditing,
        onValueChange = onAmountChange,
    )
    AmountErrorMessage(success)
}

/**
 * The title and icon depend on isToday. A null date falls back to today's date in parentheses with
 * a leading space, while a provided date is shown as is. Both the chevron and the click handler
 * are active only when isScheduled is true; otherwise taps are ignored.
 */
@Composable
fun TransferDate(
    isScheduled: Boolean,
    isToday: Boolean,
    date: String?,
    onClick: () -> Unit
) {
    val title =
        if (isToday) {
            stringResource(R.string.transfer_today_label)
        } else {
            stringResource(R.string.transfer_planed_label)
        }
    val icon =
        if (isToday) {
            painterResource(id = R.drawable.ic_calendar)
        } else {
            painterResource(id = R.drawable.ic_calender_schedule)
        }
    val subtitle =
        if (date == null) {
            " (${DateUtils.format("dd/MM/yyyy")})"
        } else {
            date
        }
    CardAccount(
        titleText = title,
        subtitleText = subtitle,
        leadingIcon = {
            Icon(painter = icon, contentDescription = null)
        },
        trailingView = {
            if (isScheduled) {
                Icon(painter = painterResource(id = R.drawable.ic_chevron_right), contentDescription = null)
            }
        },
        onClick = { if (isScheduled) onClick() },
    )
}

/**
 * Shows the reason under a fixed label inside a bordered card. Only the chevron icon is clickable,
 * not the whole row.
 */
@Composable
fun TransferReason(
    reason: String,
    onClick: () -> Unit,
) {
    Overline(
        modifier =
            Modifier
                .background(BFBTheme.colors.primary, shape = RectangleShape)
                .border(
                    width = BFBTheme.borders.thin,
                    color = BFBTheme.colors.border,
                    shape =
                        RoundedCornerShape(
                            BFBTheme.radius.card,
                        ),
                )
                .padding(start = BFBTheme.dimens.reasonStartPadding)
                .padding(vertical = BFBTheme.dimens.sectionSpacing),
        topText = stringResource(R.string.payment_reason_label),
        bottomText = reason,
    ) {
        Icon(
            modifier = Modifier.clickable {
                onClick()
            },
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
        )
    }
}

/**
 * Lays out the form top to bottom; the weighted spacer pushes the continue button to the bottom of
 * the available height.
 */
@Composable
fun TransferSuccessContent(
    success: FillTransferInformationState.Success,
    fallbackReason: String,
    onDatePickerDismiss: () -> Unit,
    onReasonClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onAmountEditingChange: (Boolean) -> Unit,
    onDateClick: () -> Unit,
    onDateSelected: (Long?) -> Unit,
    onContinue: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(
                start = Layout.getHorizontalPadding(),
                top = BFBTheme.dimens.contentTopPadding,
                end = Layout.getHorizontalPadding(),
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shows both accounts without IBANs, with the debtor side reflecting the balance status
        // held in the state.
        AccountsHeader(
            debtor = success.debtorAccount,
            creditor = success.creditorAccount,
            showIban = false,
            lineCount = 10,
            status = success.debtorBalanceStatus,
        )
        Spacer(modifier = Modifier.height(BFBTheme.dimens.headerBottomSpacing))
        // isToday is the inverse of isScheduled, while the date card's click and chevron depend
        // separately on isScheduledPaymentActivated.
        val isToday = !success.isScheduled
        TransferAmountField(
            success,
            onAmountChange,
            onAmountEditingChange,
        )
        Spacer(modifier = Modifier.height(BFBTheme.dimens.amountBottomSpacing))
        TransferDate(
            success.isScheduledPaymentActivated,
            isToday,
            success.date,
            onClick = {
                onDateClick()
            },
        )
        Spacer(modifier = Modifier.height(BFBTheme.dimens.dateBottomSpacing))
        // An empty stored reason shows the workflow label instead. Clicking first reports the
        // amount field as not editing, because ModalBottomSheets builds the note sheet only in
        // that case, and then opens the sheet.
        TransferReason(
            success.reason.value.takeIf { it.isNotEmpty() } ?: fallbackReason,
            onClick = {
                onAmountEditingChange(false)
                onReasonClick()
            },
        )
        Spacer(modifier = Modifier.weight(1f))

        // The button is enabled by isFormValid, which the reason callbacks recompute on each
        // change together with the amount validation.
        PrimaryButton(
            modifier = Modifier.padding(vertical = BFBTheme.dimens.buttonVerticalPadding),
            text = stringResource(R.string.transfer_continue_button_label),
            enabled = success.isFormValid,
            onClick = onContinue,
        )
        // The picker is limited to allowedDatesRange, and dismissing it calls the reset action
        // built in FillTransferInformationScreen.
        if (success.showDatePicker) {
            DatePickerDialog(
                allowedDatesRange = success.allowedDatesRange,
                onDateSelected = onDateSelected,
                onDismiss = onDatePickerDismiss,
            )
        }
    }
}

/**
 * Takes the State holder and reads its value here, so only the top bar recomposes on state
 * changes. The progress bar is drawn only in the Success state; in any other state the top bar and
 * spacer appear alone.
 */
@Composable
fun TopBarWithProgressBar(
    onBack: () -> Unit,
    state: State<FillTransferInformationState>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarWithConfig(
            TopBarConfig(
                title = stringResource(R.string.transfer_toolbar_title),
                navigationAction =
                TopBarAction(
                    R.drawable.ic_arrow_back,
                    onNavIconClicked = { onBack() },
                ),
                style = TopBarStyle.CENTRED_TITLE,
                backgroundColor = BFBTheme.colors.primary,
                contentColor = BFBTheme.colors.onBackground,
            )
        )
        Spacer(
            modifier = Modifier
                .height(BFBTheme.dimens.sectionSpacing)
        )
        (state.value as? FillTransferInformationState.Success)?.let {
            progressBar(
                Modifier.padding(horizontal = BFBTheme.dimens.progressBarHorizontalPadding),
                it.let {
                    // The short or long progress variant is picked by isProgressionShort, and both
                    // the step count and the index are read from the same variant so the bar stays
                    // consistent.
                    if (it.isProgressionShort) {
                        WorkflowProgress.Short.FillTransferInformation(0).stepCount
                    } else {
                        WorkflowProgress.Long.FillTransferInformation(0).stepCount
                    }
                },
                it.let {
                    if (it.isProgressionShort) {
                        WorkflowProgress.Short.FillTransferInformation(0).progressionIndex
                    } else {
                        WorkflowProgress.Long.FillTransferInformation(0).progressionIndex
                    }
                },
            )
        }
    }
}

@Composable
fun TransferContentStateContents(
    state: FillTransferInformationState,
    fallbackReason: String,
    onDatePickerDismiss: () -> Unit,
    onReasonClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onAmountEditingChange: (Boolean) -> Unit,
    onContinue: () -> Unit,
    onDateClick: () -> Unit,
    onDateSelected: (Long?) -> Unit,
    onError: () -> Unit
) {
    // Loading shows the spinner, and Error calls onError once each time this branch enters
    // composition. Any other state subtype renders nothing.
    when (state) {
        is FillTransferInformationState.Loading -> {
            LoadingView(true)
        }
        is FillTransferInformationState.Error -> {
            LaunchedEffect(Unit) { onError() }
        }
        is FillTransferInformationState.Success -> {
            TransferSuccessContent(
                success = state,
                fallbackReason = fallbackReason,
                onDatePickerDismiss = onDatePickerDismiss,
                onReasonClick = onReasonClick,
                onAmountChange = onAmountChange,
                onAmountEditingChange = onAmountEditingChange,
                onDateClick = onDateClick,
                onDateSelected = onDateSelected,
                onContinue = onContinue,
            )
        }
        else -> Unit
    }
}
