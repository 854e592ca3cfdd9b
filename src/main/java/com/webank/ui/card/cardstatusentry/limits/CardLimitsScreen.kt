/*
 * Shows a card's payment and withdrawal limits and lets the user request a new limit behind a
 * strong-authentication step. CardLimitsScreen collects the view model's state flow and renders
 * loading, error or success content; for physical cards a chip selector switches between the
 * payment and withdrawal views. A limit change goes from UpdateCardLimit's button through
 * ExposedDropdownCardLimit to onDisplaySCAToUpdateCardLimits, which runs the SCA flow and, on
 * success, calls viewModel.updateCardLimits with the access token. The outcome comes back through
 * a LiveData observer that toggles the loading overlay, stores the result for the snackbar host
 * and, on success, reloads limits using the card id remembered from the last success state.
 */
package com.webank.ui.card.cardstatusentry.limits

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.card.model.Amount
import com.webank.ui.card.buildCardIdPayload
import com.webank.ui.card.cardstatusentry.limits.CardLimitsState.ErrorCardLimitsState
import com.webank.ui.card.cardstatusentry.limits.CardLimitsState.Idle
import com.webank.ui.card.cardstatusentry.limits.CardLimitsState.LoadingCardLimitsState
import com.webank.ui.card.cardstatusentry.limits.CardLimitsState.SuccessCardLimitsState
import com.webank.ui.card.runCardScaAction
import com.webank.utils.authentication.AuthenticationController

@Composable
fun CardLimitsScreen(
    viewModel: CardLimitsViewModel,
    authenticationController: AuthenticationController,
    returnToCardMainScreen: (String) -> Unit
) {
    // Starts on PAYMENT. Only physical cards show chips that can change it; virtual cards go
    // through LimitsDefaultContent, which never reads it.
    val limitsChoice = remember { mutableStateOf(CardLimitChoiceEnum.PAYMENT) }
    // Filled only when a SuccessCardLimitsState is composed. Back navigation, the SCA payload and
    // the reload after an update all read it, so before any success state they get the initial
    // value.
    val identifier = remember { mutableStateOf("") }
    // Driven only by the update observer below; the initial fetch uses LoadingCardLimitsState
    // instead.
    val isLoading = remember { mutableStateOf(false) }
    val scaffoldState = rememberScaffoldState()
    // Holds the last finished update outcome for the snackbar host. It is reset to Idle once
    // showSnackbar returns, which lets the next outcome trigger a new snackbar.
    val updateResult = remember { mutableStateOf<UpdateCardLimitsResult>(UpdateCardLimitsResult.Idle) }

    val cardLimitState by viewModel.state.collectAsStateWithLifecycle()

    // The index follows chipList order in CardLimitChipSelector: 0 is payment and 1 is withdrawal.
    // Any other index leaves the choice unchanged.
    val onSelectChip: (Int) -> Unit = {
        when(it) {
            0 -> {
                limitsChoice.value = CardLimitChoiceEnum.PAYMENT
            }
            1 -> {
                limitsChoice.value = CardLimitChoiceEnum.WITHDRAWAL
            }
        }
    }

    // Only reorders the arguments: the token comes first here but last in
    // viewModel.updateCardLimits.
    val updateCardLimits: (String, TypeCardLimit, Amount) -> Unit = { token, typeCardLimit, requestedLimit ->
        viewModel.updateCardLimits(
            typeCardLimit,
            requestedLimit,
            token
        )
    }

    // The payload lambda reads identifier when the SCA runs, not when this lambda is built. On
    // error only the overlay flag is cleared and no snackbar is shown. On success the token is
    // forwarded together with the type and amount captured when the dropdown called this.
    val onDisplaySCAToUpdateCardLimits: (TypeCardLimit, Amount) -> Unit = { typeCardLimit, requestedLimit ->
        authenticationController.runCardScaAction(
            payload = { buildCardIdPayload(identifier.value) },
            onError = {
                isLoading.value = false
            },
            scope = AuthenticationController.Scope.MANAGE_PAYMENT_LIMITS,
            onSuccess = {
                updateCardLimits(
                    it.accessToken,
                    typeCardLimit,
                    requestedLimit
                )
            },
        )
    }

    // System back and the top-bar back icon both return the current card id to the caller.
    BackHandler {
        returnToCardMainScreen(identifier.value)
    }

    Scaffold(
        topBar = {
            TopBarWithConfig(
                topBarConfig = TopBarConfig(
                    title = LocalContext.current.getString(R.string.card_menu_action_get_my_graph),
                    navigationAction = TopBarAction(
                        iconRes = R.drawable.ic_back_white,
                        onNavIconClicked = {
                            returnToCardMainScreen(identifier.value)
                        }
                    ),
                    backgroundColor = BFBTheme.colors.background,
                    contentColor = Color(BFBTheme.colors.textPrimary.value),
                    style = TopBarStyle.DEFAULT
                )
            )
        },
        snackbarHost = {
            showUpdateResultSnackBar(scaffoldState.snackbarHostState, updateResult.value)
        },
        content = {
            Column(
                modifier = Modifier
                    .background(BFBTheme.colors.background, RectangleShape)
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uses the view model's flag rather than the state's, so the chips stay visible
                // while loading or on error.
                if (viewModel.isPhysical) {
                    CardLimitChipSelector(
                        onSelectChip = onSelectChip,
                    )
                }
                when(val state = cardLimitState) {
                    Idle -> {
                        // do nothing
                    }
                    is SuccessCardLimitsState -> {
                        // This write happens during composition, so every recomposition with a
                        // success state refreshes the id used for back navigation, SCA and
                        // reloads.
                        identifier.value = state.cardId
                        SuccessCardLimitsContent(
                            successState = state,
                            choice = limitsChoice.value,
                            onDisplaySCAToUpdateCardLimits = onDisplaySCAToUpdateCardLimits
                        )
                    }
                    is ErrorCardLimitsState -> {
                        // The fetch error is drawn inline in the column, not through the
                        // scaffold's snackbar host.
                        ErrorSnackBar(
                            text = stringResource(R.string.card_error_screen_subtitle)
                        )
                    }
                    LoadingCardLimitsState -> {
                        LoadingView(visible = true)
                    }
                }
            }
        }
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the same instance that is added in DisposableEffect is the one removed in
    // onDispose. The overlay shows only for Loading; any other result hides it.
    val updateResultObserver = remember { Observer<UpdateCardLimitsResult> {
        isLoading.value = it == UpdateCardLimitsResult.Loading
        when (it) {
            UpdateCardLimitsResult.Idle -> {
                // do nothing
            }
            UpdateCardLimitsResult.Loading -> {
                // do nothing
            }
            // Stored so the snackbar host can render the error; the limits are not reloaded.
            UpdateCardLimitsResult.Error -> {
                updateResult.value = UpdateCardLimitsResult.Error
            }
            UpdateCardLimitsResult.SuccessWithdrawal -> {
                updateResult.value = UpdateCardLimitsResult.SuccessWithdrawal
                // Reloads limits with the remembered card id so the displayed amounts reflect the
                // accepted change. The payment branch below does the same.
                viewModel.retrieveCardLimits(identifier.value)
            }
            UpdateCardLimitsResult.SuccessPayment -> {
                updateResult.value = UpdateCardLimitsResult.SuccessPayment
                viewModel.retrieveCardLimits(identifier.value)
            }
        }
    } }
    // Keyed on lifecycleOwner: if the owner changes, the old registration is removed and a new one
    // is added. LiveData.observe also delivers only while the owner is at least started.
    DisposableEffect(lifecycleOwner) {
        viewModel.updateResult.observe(lifecycleOwner, updateResultObserver)
        onDispose { viewModel.updateResult.removeObserver(updateResultObserver) }
    }

    // The LaunchedEffect enters composition when a result arrives. showSnackbar suspends until the
    // snackbar is dismissed, then Idle removes the effect, so a later result starts a fresh one.
    // The message is empty because the host composable renders based on updateResult.
    if (updateResult.value != UpdateCardLimitsResult.Idle) {
        LaunchedEffect(key1 = Unit) {
            scaffoldState.snackbarHostState.showSnackbar("")
            updateResult.value = UpdateCardLimitsResult.Idle
        }
    }

    // Declared after Scaffold so the overlay is drawn on top of the screen content.
    LoadingView(visible = isLoading.value)
}

@Composable
fun CardLimitChipSelector(
    onSelectChip: (Int) -> Unit,
) {
    // This order must match the indices handled by onSelectChip in CardLimitsScreen.
    val chipList = listOf(
        stringResource(R.string.card_limit_payment_chip),
        stringResource(R.string.card_limit_withdrawal_chip)
    )
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CardLimitsChips(
            choices = chipList,
            onSelectionChanged = onSelectChip,
        )
    }
}

/**
 * Used for non-physical cards. It always shows payment limits and relies on CardLimitsContent's
 * default typeCardLimit.
 */
@Composable
fun LimitsDefaultContent(
    successState : SuccessCardLimitsState,
    onDisplaySCAToUpdateCardLimits: (TypeCardLimit, Amount) -> Unit
        ) {
    PaymentDetailContent(
        paymentCardLimits = successState.paymentUILimit
    )
    CardLimitsContent(
        limitCardUI = successState.paymentUILimit,
        onDisplaySCAToUpdateCardLimits = onDisplaySCAToUpdateCardLimits
    )
}

@Composable
fun SuccessCardLimitsContent(
    successState : SuccessCardLimitsState,
    choice: CardLimitChoiceEnum,
    onDisplaySCAToUpdateCardLimits: (TypeCardLimit, Amount) -> Unit
) {
    Column (
        modifier = Modifier
            .padding(BFBTheme.spacing.small, BFBTheme.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Reads the state's own flag, so the content can differ from the chip visibility decided
        // by viewModel.isPhysical.
        if (successState.isPhysical) {
            when(choice) {
                CardLimitChoiceEnum.PAYMENT -> {
                    PaymentDetailContent(
                        paymentCardLimits = successState.paymentUILimit
                    )
                    // typeCardLimit is omitted here, relying on the default; the withdrawal branch
                    // passes WITHDRAWAL explicitly.
                    CardLimitsContent(
                        limitCardUI = successState.paymentUILimit,
                        onDisplaySCAToUpdateCardLimits = onDisplaySCAToUpdateCardLimits
                    )
                }
                CardLimitChoiceEnum.WITHDRAWAL -> {
                    WithdrawDetailContent(
                        successState.withdrawalUILimit
                    )
                    CardLimitsContent(
                        limitCardUI = successState.withdrawalUILimit,
                        typeCardLimit = TypeCardLimit.WITHDRAWAL,
                        onDisplaySCAToUpdateCardLimits = onDisplaySCAToUpdateCardLimits
                    )
                }
            }
        } else {
            LimitsDefaultContent(successState, onDisplaySCAToUpdateCardLimits)
        }
    }
}

/**
 * Sample limit with two offered amounts and a PAYMENT type, rendering CardLimitsContent alone.
 */
@Composable
private fun PaymentLimitsContentVirtualCardPreview() {
    val amountList = listOf(
        Amount("100", "€"),
        Amount("200", "€")
    )
    CardLimitsContent(
        limitCardUI = LimitCardUI(
            allowedAmount = "1000 €",
            outstandingAmount = "700 €",
            offerAmount = "1000 €",
            timeFrame = "30",
            offerRange = amountList
        ),
        typeCardLimit = TypeCardLimit.PAYMENT,
        onDisplaySCAToUpdateCardLimits = { _,_ ->

        }
    )
}

@Composable
private fun CardLimitContentPhysicalCardPreview() {
    CardLimitChipSelector {

    }
}

/**
 * Builds a physical-card success state with distinct payment and withdrawal limits and preselects
 * WITHDRAWAL, so the withdrawal branch is drawn.
 */
@Composable
private fun SuccessCardLimitsContentPreview() {
    val firstChoice = Amount("100", "€")
    val secondChoice =Amount("200", "€")
    val amountList = listOf(
        firstChoice,
        secondChoice
    )
    val paymentLimit = LimitCardUI(
        allowedAmount = "1000 €",
        outstandingAmount = "700 €",
        offerAmount = "1000 €",
        timeFrame = "30",
        offerRange = amountList
    )

    val withdrawalAmountList = listOf(
        firstChoice,
        secondChoice
    )
    val withdrawalLimit = LimitCardUI(
        allowedAmount = "100 €",
        outstandingAmount = "30 €",
        offerAmount = "300 €",
        timeFrame = "7",
        offerRange = withdrawalAmountList
    )
    val successState = SuccessCardLimitsState(
        cardId = "456787-678BU5_786568",
        isPhysical = true,
        paymentUILimit = paymentLimit,
        withdrawalUILimit = withdrawalLimit
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SuccessCardLimitsContent(
            successState = successState,
            choice = CardLimitChoiceEnum.WITHDRAWAL
        ) { _,_ ->

        }
    }
}


@Composable
fun PaymentDetailContent(paymentCardLimits: LimitCardUI?) {
    // A null limit renders nothing at all, including the title.
    paymentCardLimits?.let {
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(vertical = BFBTheme.spacing.medium),
                text = stringResource(id = R.string.card_limit_title_payment),
                color = BFBTheme.colors.textPrimary,
                textAlign = TextAlign.Start,
                style = BFBTheme.typography.title
            )
            // timeFrame is formatted into the graph_card_detail string, for example "30" in the
            // payment preview.
            Text(
                modifier = Modifier
                    .wrapContentWidth(),
                text = stringResource(id = R.string.graph_card_detail, paymentCardLimits.timeFrame),
                color = BFBTheme.colors.textSecondary,
                textAlign = TextAlign.Start,
                style = BFBTheme.typography.subtitle
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.large))
            Text(
                modifier = Modifier
                    .wrapContentWidth(),
                text = paymentCardLimits.allowedAmount,
                color = BFBTheme.colors.textPrimary,
                textAlign = TextAlign.Start,
                style = BFBTheme.typography.value
            )
        }
    }
}

@Composable
fun UpdateCardLimit(
    data: LimitCardUI,
    limit: TypeCardLimit = TypeCardLimit.PAYMENT,
    onDisplaySCAToUpdateCardLimits: (TypeCardLimit, Amount) -> Unit
) {
    // Local to each UpdateCardLimit. A tap opens the dropdown, and ExposedDropdownCardLimit closes
    // it through onUpdateDropDownMenu.
    val shouldDisplayExposeDropDownCardLimit = remember { mutableStateOf(false) }

    // Disabled when data.isUpdateCardLimitEnabled is false, so the dropdown and SCA cannot be
    // reached.
    GhostButton(
        modifier = Modifier
            .padding(top = BFBTheme.spacing.small),
        text = stringResource(id = R.string.update_card_limit),
        enabled = data.isUpdateCardLimitEnabled,
        onClick = {
            shouldDisplayExposeDropDownCardLimit.value = true
        }
    )

    if (shouldDisplayExposeDropDownCardLimit.value) {
        ExposedDropdownCardLimit(data, limit, onDisplaySCAToUpdateCardLimits,
            onUpdateDropDownMenu = {
                shouldDisplayExposeDropDownCardLimit.value = false
            }
        )
    }
}
