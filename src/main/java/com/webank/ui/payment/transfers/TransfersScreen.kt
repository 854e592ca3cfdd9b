/*
 * Builds the transfers screen. TransfersScreen reads the view model's UI state and passes it to
 * TransferContent, together with callbacks for item clicks, retries, paging and analytics.
 * TransferContent keeps the chosen SelectedChip in remembered state. It shows the chip row from
 * TransfersSections only while the scheduled-transfers feature is active. AllTransfersContent then
 * draws either the scheduled-transfer list or the mandate list for that chip. Chip positions in
 * the label list are matched against SelectedChip ids, so the label order and the ids must line
 * up.
 */
package com.webank.ui.payment.transfers

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.Chip
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.foundation.PreviewContainer
import com.webank.ui.payment.transfers.mandate.MandatesContent
import com.webank.ui.payment.transfers.mandate.MandatesState
import com.webank.ui.payment.transfers.scheduledtransfers.ScheduledTransferContent
import com.webank.ui.payment.transfers.scheduledtransfers.ScheduledTransfersState
import kotlinx.coroutines.launch

/**
 * Picks one child screen from the chip and forwards the callbacks to it. Both back actions are
 * empty lambdas because the back arrow sits in the top bar that TransfersScreen builds. In the
 * scheduled branch, the retry goes through the parameter named retryMandates and item clicks go
 * through onMandateItemClick, since ScheduledTransferContent names them that way.
 */
@Composable
fun AllTransfersContent(
    selectedChip: SelectedChip,
    mandatesState: MandatesState,
    scheduledTransfersState: ScheduledTransfersState,
    onMandateItemClick: (String) -> Unit,
    onScheduledTransferItemClick: (String) -> Unit,
    onLoadMore: () -> Unit,
    onScheduledRetry: () -> Unit,
    onMandatesRetry: () -> Unit,
    onCreateNewTransfer: () -> Unit,
) {
    when (selectedChip) {
        SelectedChip.SCHEDULED_TRANSFER -> ScheduledTransferContent(
            state = scheduledTransfersState,
            onNavigationBack = {},
            retryMandates = onScheduledRetry,
            onBottomListReached = onLoadMore,
            onMandateItemClick = onScheduledTransferItemClick,
            onCreateNewTransferClick = onCreateNewTransfer,
        )

        SelectedChip.MANDATE -> MandatesContent(
            state = mandatesState,
            onMandateItemClick = onMandateItemClick,
            onNavigationBack = {},
            retryMandates = onMandatesRetry,
        )
    }
}

/**
 * Hilt supplies the view model by default. The Scaffold's content lambda discards its inner
 * padding, and the lint suppression silences the warning about that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TransfersScreen(
    model: TransfersViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onScheduledTransferItemClick: (String) -> Unit,
    onMandateItemClick: (String) -> Unit,
    navigateToChooseAccount: () -> Unit,
) {
    // With the default setting, the state only updates while the lifecycle is at least started.
    // Each read of .value below makes its caller recompose when a new state arrives.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // Only sends an analytics event for the chip picked. The chip state itself is already updated
    // inside TransferContent before this runs.
    val onSelectionChanged: (SelectedChip) -> Unit = { selection ->
        when (selection) {
            SelectedChip.SCHEDULED_TRANSFER -> model.analyticsTracker.trackEvent(
                PaymentEventTag.TransfersScheduledTransfersSectionButton,
                null,
            )
            SelectedChip.MANDATE -> model.analyticsTracker.trackEvent(
                PaymentEventTag.TransfersMandatesSectionButton,
                null,
            )
        }
    }

    // The title follows the feature flag: the general title when both sections exist, the mandates
    // title when only mandates can be shown. In the content, load-more acts only when the
    // scheduled state is Success and passes that Success to loadMoreScheduledTransfers. In any
    // other scheduled state it does nothing. Create-new logs its event before navigating.
    Scaffold(
        topBar = {
            val topBarTitle = if (uiState.value.isScheduledTransfersFeatureActive) {
                stringResource(R.string.all_transfer_toolbar_title)
            } else {
                stringResource(R.string.payment_dashboard_mandates_title)
            }
            TopBarWithConfig(
                topBarConfig = TopBarConfig(
                    title = topBarTitle,
                    navigationAction = TopBarAction(iconRes = R.drawable.ic_arrow_back, onNavIconClicked = { navigateBack() }),
                    style = TopBarStyle.CENTRED_TITLE,
                    backgroundColor = BFBTheme.colors.backgroundPrimary,
                    contentColor = BFBTheme.colors.textPrimary,
                ),
            )
        },
    ) { _ ->
        TransferContent(
            items = chipLabels(),
            state = uiState.value,
            onMandateItemClick = onMandateItemClick,
            onScheduledTransferItemClick = onScheduledTransferItemClick,
            onSelectionChanged = onSelectionChanged,
            onLoadMore = { (uiState.value.scheduledTransfersState as? ScheduledTransfersState.Success)?.let(model::loadMoreScheduledTransfers) },
            onScheduledRetry = { model.loadScheduledTransfers() },
            onMandatesRetry = { model.loadMandates() },
            onCreateNewTransfer = {
                model.analyticsTracker.trackEvent(PaymentEventTag.TransfersCreateNewTransferButton, null)
                navigateToChooseAccount()
            },
        )
    }
}

/**
 * Draws a horizontal row of chips. A chip counts as selected when its list index equals
 * selectedChip.id, so chipLabels must be ordered by SelectedChip id. Picking a chip reports its
 * index upward and scrolls the row so that chip comes first.
 */
@Composable
fun TransfersSections(
    modifier: Modifier,
    selectedChip: SelectedChip,
    chipLabels: List<String>,
    onItemSelected: (Int) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    // Needed because scrollToItem suspends, while the chip callback below is not a coroutine.
    val coroutineScope = rememberCoroutineScope()

    // Brings the mandate chip into view when it is the initial selection
    LaunchedEffect(key1 = Unit) {
        coroutineScope.launch {
            // The effect is keyed on Unit, so this check runs once when the row enters
            // composition, and later selection changes do not rerun it. The chip id is used as its
            // list index.
            if (selectedChip == SelectedChip.MANDATE)
                lazyListState.scrollToItem(index = selectedChip.id, scrollOffset = 0)
        }
    }
    LazyRow(
        modifier = modifier,
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(BFBTheme.spacing.medium),
    ) {
        itemsIndexed(chipLabels) { index, label ->
            Chip(
                label = label,
                selected = selectedChip.id == index,
                onSelectionChanged = {
                    if (it) {
                        // Only a change to true is acted on. A callback that reports deselection
                        // leaves the selection and the scroll position as they are.
                        onItemSelected(index)
                        coroutineScope.launch { lazyListState.scrollToItem(index = index, scrollOffset = 0) }
                    }
                },
            )
        }
    }
}

/**
 * Owns the chip selection for the screen. The parent learns of a change only through
 * onSelectionChanged, after the state has been updated.
 */
@Composable
fun TransferContent(
    items: List<String>,
    state: TransfersState,
    onMandateItemClick: (String) -> Unit,
    onScheduledTransferItemClick: (String) -> Unit,
    onSelectionChanged: (SelectedChip) -> Unit,
    onLoadMore: () -> Unit,
    onScheduledRetry: () -> Unit,
    onMandatesRetry: () -> Unit,
    onCreateNewTransfer: () -> Unit,
) {
    // remember has no key, so the starting chip is read from the flag at first composition only. A
    // later change of the flag does not reset it here.
    val selectedTabIndex = remember {
        val hasAccessToScheduledTransfers = state.isScheduledTransfersFeatureActive

        mutableStateOf(
            value = if (hasAccessToScheduledTransfers) {
                SelectedChip.SCHEDULED_TRANSFER
            } else {
                SelectedChip.MANDATE
            },
        )
    }

    // Falls back to mandates when scheduled transfers are unavailable
    LaunchedEffect(key1 = Unit) {
        // Checks the flag once on entry. If the flag is false at that moment, this forces MANDATE
        // whatever the remembered value holds.
        if (!state.isScheduledTransfersFeatureActive) {
            selectedTabIndex.value = SelectedChip.MANDATE
        }
    }

    Column(
        modifier =
        Modifier
            .background(
                color = BFBTheme.colors.backgroundPrimary,
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without the feature the chip row is hidden, so the selection has no way to leave MANDATE
        // from the UI.
        if (state.isScheduledTransfersFeatureActive) {
            // The tapped index is mapped back to the chip whose id equals it. An index that
            // matches no id falls back to SCHEDULED_TRANSFER. The analytics callback is called
            // after the update, so it sees the new value.
            TransfersSections(
                modifier = Modifier
                    .padding(horizontal = BFBTheme.spacing.medium)
                    .padding(top = BFBTheme.spacing.medium),
                selectedChip = selectedTabIndex.value,
                chipLabels = items,
                onItemSelected = {
                    selectedTabIndex.value =
                        SelectedChip.entries.find { chip -> chip.id == it } ?: SelectedChip.SCHEDULED_TRANSFER
                    onSelectionChanged(selectedTabIndex.value)
                },
            )
        }

        // Reads the mutable selection, so a chip change recomposes this and swaps the list shown.
        AllTransfersContent(
            selectedChip = selectedTabIndex.value,
            mandatesState = state.mandatesState,
            scheduledTransfersState = state.scheduledTransfersState,
            onMandateItemClick = onMandateItemClick,
            onScheduledTransferItemClick = onScheduledTransferItemClick,
            onLoadMore = onLoadMore,
            onScheduledRetry = onScheduledRetry,
            onMandatesRetry = onMandatesRetry,
            onCreateNewTransfer = onCreateNewTransfer,
        )
    }
}

/**
 * Shows the chip row with mandates preselected, which also runs the initial scroll to that chip.
 */
@PreviewLightDark
@Composable
fun TransferSectionsPreview() = PreviewContainer {
    TransfersSections(
        modifier = Modifier.padding(BFBTheme.spacing.medium),
        selectedChip = SelectedChip.MANDATE,
        chipLabels = chipLabels(),
        onItemSelected = {},
    )
}

/**
 * Feature on, with a short scheduled list and hasNext set, so the scheduled chip is selected first
 * and its list shows.
 */
@PreviewLightDark
@Composable
fun TransfersSelectedPreview() = PreviewContainer {
    val state = remember {
        TransfersState(
            isScheduledTransfersFeatureActive = true,
            mandatesState = MandatesState.Success(mandatesList = emptyList()),
            scheduledTransfersState = ScheduledTransfersState.Success(scheduledPayments = shortTransferList, hasNext = true),
        )
    }

    TransferContent(
        items = chipLabels(),
        state = state,
        onMandateItemClick = {},
        onScheduledTransferItemClick = {},
        onSelectionChanged = {},
        onLoadMore = {},
        onScheduledRetry = {},
        onMandatesRetry = {},
        onCreateNewTransfer = {},
    )
}

/**
 * Same setup with an empty scheduled list, to show how the scheduled chip handles having no
 * entries.
 */
@PreviewLightDark
@Composable
fun EmptyTransfersSelectedPreview() = PreviewContainer {
    val state = remember {
        TransfersState(
            isScheduledTransfersFeatureActive = true,
            mandatesState = MandatesState.Success(mandatesList = emptyList()),
            scheduledTransfersState = ScheduledTransfersState.Success(scheduledPayments = emptyList(), hasNext = true),
        )
    }

    TransferContent(
        items = chipLabels(),
        state = state,
        onMandateItemClick = {},
        onScheduledTransferItemClick = {},
        onSelectionChanged = {},
        onLoadMore = {},
        onScheduledRetry = {},
        onMandatesRetry = {},
        onCreateNewTransfer = {},
    )
}

/**
 * Mandates are filled in, but the flag is true, so the scheduled chip opens first. The mandate
 * list appears only after its chip is picked.
 */
@PreviewLightDark
@Composable
fun MandatesSelectedPreview() = PreviewContainer {
    val state = remember {
        TransfersState(
            isScheduledTransfersFeatureActive = true,
            mandatesState = MandatesState.Success(mandatesList = mandates),
            scheduledTransfersState = ScheduledTransfersState.Success(scheduledPayments = emptyList(), hasNext = true),
        )
    }

    TransferContent(
        items = chipLabels(),
        state = state,
        onMandateItemClick = {},
        onScheduledTransferItemClick = {},
        onSelectionChanged = {},
        onLoadMore = {},
        onScheduledRetry = {},
        onMandatesRetry = {},
        onCreateNewTransfer = {},
    )
}
