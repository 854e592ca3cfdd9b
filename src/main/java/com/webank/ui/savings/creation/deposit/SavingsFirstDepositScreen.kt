/*
 * Shows the first-deposit step of savings account creation: the user enters an amount, sees the
 * source and target accounts, and continues to a confirmation step. SavingsFirstDepositScreen gets
 * a Hilt view model, collects its UI state with lifecycle awareness and turns the view model's
 * navigator, amountInput, trackEvent and loadData into plain callbacks. SavingsFirstDepositContent
 * picks between the loading overlay and DefaultContent. DefaultContent then picks between the
 * generic error screen and the form. AmountContent holds the typed text and an error-visibility
 * flag itself, while the validity result comes back through the state.
 */
package com.webank.ui.savings.creation.deposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarProgress
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.amountfield.AmountField
import com.webank.common_ui_compose.ui.DevicePreview
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.core.extensions.getFormattedValidAmount
import com.webank.design_system.component.assets.AvatarIcon
import com.webank.design_system.component.assets.AvatarIconSize
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.savings.model.SavingsFirstDepositValidityError

@Composable
fun SavingsFirstDepositScreen(
    model: SavingsFirstDepositViewModel = hiltViewModel()
) {
    // Reading .value here makes the screen recompose on each new state emission while the
    // lifecycle is active.
    val uiState = model.uiState.collectAsStateWithLifecycle().value

    // On continue, the route is built from view-model fields at click time, and depositValue is
    // read from model.uiState.value rather than the captured uiState, so it reflects the newest
    // emission. Example: previousStep 2, stepsCount 4 gives
    // ".../2+1=3/4/<depositValue>?document_id=<documentId>", with the step advanced by one. For
    // amount changes, a null result from getFormattedValidAmount is ignored, so amountInput keeps
    // its previous value even though the field shows the new text.
    SavingsFirstDepositContent(
        uiState = uiState,
        onBack = { model.navigator.navigate(NavigationCommand.Back) },
        onContinue = {
            model.navigator.navigate(
                NavigationCommand.ToDestination(
                    destination = "savings_confirmation_route/${model.productTypeName}/${model.previousStep.plus(1)}/${model.stepsCount}/${model.uiState.value.depositValue}"
                        .plus("?document_id=")
                        .plus(model.documentId)
                )
            )
        },
        onAmountChange = { text ->
            text.getFormattedValidAmount()?.let { amount ->
                model.amountInput.value = amount
            }
        },
        onEventTracked = { event ->
            model.trackEvent(event, SavingScreenTag.Deposit)
        },
        onRetry = model::loadData
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SavingsFirstDepositContent(
    uiState: SavingFirstDepositUiState,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onAmountChange: (String) -> Unit,
    onEventTracked: (EventTag) -> Unit,
    onRetry: () -> Unit
) {
    // LoadingView stays in the composition and only toggles visibility, but DefaultContent is
    // removed while loading. Any state remembered inside it, such as the typed amount, is
    // therefore reset when loading ends.
    LoadingView(visible = uiState.isLoading)
    if (!uiState.isLoading) {
        DefaultContent(
            uiState,
            onBack,
            onContinue,
            onAmountChange,
            onEventTracked,
            onRetry
        )
    }
}

@ExperimentalComposeUiApi
@Composable
private fun DefaultContent(
    uiState: SavingFirstDepositUiState,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onAmountChange: (String) -> Unit,
    onEventTracked: (EventTag) -> Unit,
    onRetry: () -> Unit
) {
    // TopBarProgress gets the step count, the current step and a flag that is true only when
    // currentStep is greater than stepCount. For example, step 3 of 3 gives false and step 4 of 3
    // gives true.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBarWithConfig(
                TopBarConfig(
                    title = stringResource(id = R.string.savings_first_deposit_nav_title),
                    navigationAction = TopBarAction(
                        iconRes = R.drawable.ic_arrow_back,
                        onNavIconClicked = onBack
                    ),
                    style = TopBarStyle.CENTRED_TITLE,
                    backgroundColor = BFBTheme.colors.background,
                    contentColor = BFBTheme.colors.onBackground,
                    topBarProgress = TopBarProgress(
                        uiState.stepCount,
                        uiState.currentStep,
                        uiState.currentStep > uiState.stepCount
                    )
                )
            )
        }
    ) { paddingValues ->
        when {
            // The error screen is chosen only when errorMessage is non-null and its message is
            // non-empty. A non-null error with an empty message falls through to the form. Retry
            // calls the view model's loadData, and the first argument of GenericErrorScreen is a
            // no-op.
            uiState.errorMessage?.message.isNullOrEmpty().not() -> {
                GenericErrorScreen(
                    {},
                    retry = onRetry,
                    title = stringResource(R.string.generic_error_title),
                    message = stringResource(R.string.generic_error_retry_subtitle)
                )
            }
            else -> {
                // The Box lets the button be aligned to the bottom independently of the scrolling
                // Column, so the button stays in place while the content scrolls.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(horizontal = Layout.getHorizontalPadding())
                ) {
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.savings_first_deposit_title),
                            modifier = Modifier
                                .padding(
                                    top = BFBTheme.spacing.sectionGap
                                )
                                .fillMaxWidth(),
                            color = BFBTheme.colors.onBackground,
                            style = BFBTheme.typography.screenTitle,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(
                            modifier = Modifier.height(BFBTheme.spacing.sectionGap)
                        )
                        // Both AccountInfo columns get weight 1f, so they split the width left
                        // over after the arrow icon takes its intrinsic size.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            AccountInfo(
                                modifier = Modifier.weight(weight = 1f),
                                title = stringResource(id = R.string.common_current_account),
                                subtitle = uiState.accountBalance
                            )

                            AvatarIcon(
                                icon = R.drawable.ic_arrow_right,
                                avatarIconSize = AvatarIconSize.SMALL,
                                iconColor = BFBTheme.colors.primary
                            )

                            // The target account shows uiState.defaultAmount as its subtitle,
                            // while the source account shows the balance.
                            AccountInfo(
                                modifier = Modifier.weight(weight = 1f),
                                title = stringResource(id = R.string.common_saving_account_bforbank),
                                subtitle = uiState.defaultAmount
                            )
                        }
                        // canContinue is passed as AmountContent's hasError. The field is
                        // therefore drawn in error only when continuing is not allowed and the
                        // field has lost focus since the last edit.
                        AmountContent(uiState.canContinue, uiState.firstDepositValidity.error, onAmountChange)
                    }
                    // The button is enabled only when canContinue is true. On click, the analytics
                    // event is sent before onContinue starts navigation.
                    PrimaryButton(
                        modifier = Modifier.align(Alignment.BottomCenter)
                            .wrapContentSize(Alignment.BottomCenter)
                            .padding(bottom = BFBTheme.spacing.bottomGap),
                        text = stringResource(R.string.savings_first_deposit_action_label),
                        enabled = uiState.canContinue,
                        onClick = {
                            onEventTracked(SavingsEventTag.FirstDepositContinue)
                            onContinue()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one account tile: a large centred card icon, a title cut to one line and a subtitle cut to
 * two lines, both ending with an ellipsis.
 */
@Composable
private fun AccountInfo(
    modifier: Modifier,
    title: String,
    subtitle: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AvatarIcon(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            icon = R.drawable.ic_card,
            iconColor = BFBTheme.colors.primary,
            avatarIconSize = AvatarIconSize.LARGE
        )
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = BFBTheme.spacing.iconGap),
            style = BFBTheme.typography.accountLabel,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = BFBTheme.colors.secondary,
            style = BFBTheme.typography.accountValue,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun AmountContent(
    hasError: Boolean,
    validityError: SavingsFirstDepositValidityError?,
    onValueChange: (String) -> Unit
) {
    // The field text starts empty each time this composable enters the composition and is never
    // seeded from the UI state. It keeps exactly what was typed, including text the parent
    // rejected as invalid.
    val amount = remember { mutableStateOf("") }
    // The error display stays hidden until the field loses focus, and each new keystroke hides it
    // again. This way the user is not shown errors while still typing.
    val showError = remember { mutableStateOf(false) }
    AmountField(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding(),
        amountValue = amount.value,
        isError = hasError.not() && showError.value,
        onValueChange = { typedAmount ->
            amount.value = typedAmount
            onValueChange(typedAmount)
            showError.value = false
        },
        onFocusChange = { isFocused ->
            if (!isFocused) showError.value = true
        }
    )
    // The validity message replaces the hint only when the state carries a validity error and the
    // field has lost focus since the last edit. The red field styling follows canContinue instead,
    // so the two can differ. The negative offset pulls the message up 15dp towards the field.
    if (validityError != null && showError.value) {
        AmountError(
            error = validityError,
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-15).dp)
        )
    } else {
        // The hint is formatted with the fixed value 10f rather than a value from the state, using
        // the default locale's formatting.
        Text(
            text = String.format(
                stringResource(id = R.string.savings_first_deposit_min_deposit_label),
                10f
            ),
            modifier = Modifier.fillMaxWidth(),
            color = BFBTheme.colors.secondary,
            style = BFBTheme.typography.hint,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun AmountError(
    error: SavingsFirstDepositValidityError,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // Because the when is used as an expression over the enum, every
        // SavingsFirstDepositValidityError value must be listed. Adding a new value stops this
        // from compiling until a message is mapped for it. SUCCEED_MIN and
        // MINIMUM_AMOUNT_NOT_REACHED share one message.
        ErrorText(
            text = stringResource(
                id = when (error) {
                    SavingsFirstDepositValidityError.EXCEEDS_THRESHOLD -> R.string.savings_first_deposit_exceed_threshold_error_label
                    SavingsFirstDepositValidityError.EXCEED_MAX -> R.string.savings_first_deposit_exceed_max_error_label
                    SavingsFirstDepositValidityError.SUCCEED_MIN,
                    SavingsFirstDepositValidityError.MINIMUM_AMOUNT_NOT_REACHED -> R.string.savings_first_deposit_succeed_min_error_label
                    SavingsFirstDepositValidityError.EXCEEDS_BALANCE -> R.string.savings_first_deposit_exceeds_balance_error_label
                }
            ),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Renders the content for each state supplied by SavingFirstDepositPreviewParameterProvider, with
 * no-op callbacks, so nothing navigates, tracks or reloads in the preview.
 */
@Composable
@DevicePreview
private fun PreviewFirstDepositBigScreen(
    @PreviewParameter(SavingFirstDepositPreviewParameterProvider::class)
    uiState: SavingFirstDepositUiState
) {
    SavingsFirstDepositContent(uiState, {}, {}, {}, {}, {})
}
