/*
 * Renders the payment dashboard: a header card with action buttons, then one section chosen by the
 * dashboard state, or a full loading view while that state is Loading. PaymentDashboardScreen
 * collects the view model's state, wraps each navigation callback with the view model into an
 * action, and passes everything down through PaymentDashboardContent, DashboardHeader and
 * ButtonsHeader to the button composables. Separately, it watches the view model's
 * scheduled-transfers LiveData and, when that emits true, opens the in-app review prompt once.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.common_ui_compose.inappreview.showInAppReview
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.icon.IconTextAction
import com.webank.design_system.component.icon.IconTextActionState
import com.webank.design_system.component.icon.IconTextActionVersion
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.advancedShadow
import com.webank.design_system.utils.roundedCornerRadius
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.Accounts
import com.bforbank.android.R

/**
 * Entry point that links the view model to the stateless content; every click handler the content
 * receives is built here from the view model and one navigation callback.
 */
@Composable
fun PaymentDashboardScreen(
    model: PaymentDashboardViewModel? = hiltViewModel(),
    navigateToChooseAccounts: () -> Unit,
    navigateToMandates: () -> Unit,
    navigateToBeneficiaries: (AccountUiModel.Internal) -> Unit,
    navigateToTransfer: (Accounts) -> Unit,
) {
    // The screen needs a model: passing null explicitly makes this throw, so the default
    // hiltViewModel() is the normal path.
    val viewModel = model!!
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates are not gathered in the background.
    val paymentState: PaymentDashboardState by viewModel.dashboardState.collectAsStateWithLifecycle()
    val reviewContext = LocalContext.current
    val shouldAskForReview = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The same observer instance is reused across recompositions, so it is only registered once
    val reviewObserver = remember(shouldAskForReview) {
        // Copies each LiveData value into Compose state, so an emission causes a recomposition
        // that reaches the review check below.
        Observer<Boolean> { res ->
            shouldAskForReview.value = res
        }
    }
    // Registered while the screen is in composition, and removed when it leaves.
    DisposableEffect(lifecycleOwner) {
        // Keyed on lifecycleOwner: if the owner changes, the old registration is disposed before
        // the observer is added to the new owner.
        viewModel.scheduledTransfersEvent.observe(lifecycleOwner, reviewObserver)
        onDispose { viewModel.scheduledTransfersEvent.removeObserver(reviewObserver) }
    }
    // The flag is cleared before the prompt is shown, so later recompositions do not open the
    // review again until the observer receives another true.
    if (shouldAskForReview.value) {
        shouldAskForReview.value = false
        showInAppReview(reviewContext)
    }
    // Loading replaces the whole body with LoadingView and skips the header; every other state
    // gets the content with the Scaffold's inner padding applied.
    Scaffold(
        modifier = Modifier,
        backgroundColor = BFBTheme.colors.background,
    ) { innerPadding ->
        when (paymentState) {
            is PaymentDashboardState.Loading -> LoadingView(true)
            else -> PaymentDashboardContent(
                modifier = Modifier.padding(innerPadding),
                state = paymentState,
                onAction = PaymentDashboardChooseAccountsAction(viewModel, navigateToChooseAccounts),
                onSecondAction = PaymentDashboardMandatesAction(viewModel, navigateToMandates),
                onThirdAction = PaymentDashboardBeneficiariesAction(viewModel, navigateToBeneficiaries),
                onSelect = PaymentDashboardRecentBeneficiaryAction(viewModel, navigateToTransfer),
                onRetry = PaymentDashboardRetryAction(viewModel),
            )
        }
    }
}

/**
 * The header is always the first list item; the when below adds at most one more item, chosen by
 * the state's subtype.
 */
@Composable
fun PaymentDashboardContent(
    modifier: Modifier = Modifier,
    state: PaymentDashboardState,
    onAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onSelect: (AccountUiModel.External) -> Unit,
    onRetry: () -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
    ) {
        item {
            DashboardHeader(
                modifier = Modifier,
                state = state,
                onAction = onAction,
                onSecondAction = onSecondAction,
                onThirdAction = onThirdAction,
            )
        }
        // Loading never reaches this point because the screen handles it, so only the three listed
        // subtypes add a section.
        when (state) {
            is PaymentDashboardState.LastTransferBeneficiaries -> item {
                // The beneficiaries link reuses onThirdAction, which is the same beneficiaries
                // action the header button triggers.
                LastTransferBeneficiaries(
                    modifier = Modifier,
                    state = state,
                    navigateToTransfer = onSelect,
                    navigateToBeneficiaries = { onThirdAction() },
                )
            }
            is PaymentDashboardState.NoLastTransferBeneficiary -> item {
                // With no recent beneficiary, the title text is shown again below the header.
                ManageMoneyHeader(modifier = Modifier)
            }
            is PaymentDashboardState.Error -> item {
                DashboardError(modifier = Modifier, onRetryClicked = onRetry)
            }
            else -> {} // Handled before
        }
    }
}

/**
 * Card holding the title and the action row; the shadow is applied before the clip so the clip
 * does not cut it off, and the surface background uses a shape rounded only at the bottom.
 */
@Composable
fun DashboardHeader(
    modifier: Modifier = Modifier,
    state: PaymentDashboardState,
    onAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
) {
    Box(
        modifier = modifier
            .advancedShadow(
                shadowList = BFBTheme.shadows.medium,
            )
            .clip(RoundedCornerShape(roundedCornerRadius))
            .background(BFBTheme.colors.surface, Shapes.bottomRoundedShape),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // The caller's modifier is applied to this title as well as to the button row below.
            ManageMoneyHeader(modifier = modifier)
            Spacer(modifier = Modifier.height(BFBTheme.dimens.headerSpacing))
            // The second and third callbacks are swapped here, and ButtonsHeader swaps them again,
            // so the mandates action still reaches MandatesButton and the beneficiaries action
            // reaches BeneficiariesButton.
            ButtonsHeader(
                modifier = modifier,
                state = state,
                onAction = onAction,
                onSecondAction = onThirdAction,
                onThirdAction = onSecondAction,
            )
        }
    }
}

@Composable
fun ManageMoneyHeader(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(id = R.string.payment_dashboard_header_title),
        modifier = modifier.padding(top = BFBTheme.dimens.headerTopPadding),
        color = BFBTheme.colors.titleText,
        style = BFBTheme.typography.title,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun ButtonsHeader(
    modifier: Modifier,
    state: PaymentDashboardState,
    onAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
) {
    // SpaceAround spreads the two or three buttons evenly, so the layout changes when the mandates
    // button is hidden.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = BFBTheme.dimens.headerBottomPadding),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top,
    ) {
        SendMoneyButton(onAction = onAction)
        // The mandates button appears only when the state's feature flag is set; otherwise the row
        // holds just the send and beneficiaries buttons.
        if (state.isMandateFeatureActivated) {
            MandatesButton(
                withTransfers = state.isScheduledTransfersActive,
                onAction = onThirdAction,
            )
        }
        BeneficiariesButton(onAction = onSecondAction)
    }
}

@Composable
fun SendMoneyButton(
    onAction: () -> Unit,
) {
    // Starts the send-money flow; in the screen this is the choose-accounts action.
    IconTextAction(
        version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
        icon = R.drawable.ic_send,
        title = R.string.payment_route_button_label,
        onClick = { onAction() },
    )
}

@Composable
fun MandatesButton(
    withTransfers: Boolean,
    onAction: () -> Unit,
) {
    // When scheduled transfers are active the label covers both mandates and transfers; otherwise
    // it names mandates only.
    val labelRes = if (withTransfers) R.string.payment_dashboard_mandate_and_transfers_button_label else R.string.payment_dashboard_mandate_button_label
    IconTextAction(
        version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
        icon = R.drawable.ic_card_send,
        title = labelRes,
        onClick = { onAction() },
    )
}

@Composable
fun BeneficiariesButton(
    onAction: () -> Unit,
) {
    // Opens the beneficiaries list through the same action as the recent-beneficiaries link.
    IconTextAction(
        version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
        icon = R.drawable.ic_users,
        title = R.string.payment_dashboard_beneficiaries_button_label,
        onClick = { onAction() },
    )
}
