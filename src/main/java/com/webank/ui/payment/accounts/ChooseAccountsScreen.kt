/*
 * Renders the transfer step where the user picks the account to pay from (the debtor) and the
 * account to pay to (the creditor). It is driven by the Success, Error and Loading states of
 * ChooseAccountsViewModel. The screen reads the view model's uiState flow and writes straight back
 * into it: picking a creditor row sets selectedCreditor, while picking a debtor in the bottom
 * sheet replaces the debtor, rebuilds the creditor list from it and resets the creditor. The
 * debtor row opens that sheet, and the Continue button turns the two selections into Accounts plus
 * a TransferWorkflow for onNavigateToNextScreen.
 */
package com.webank.ui.payment.accounts

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FabPosition
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.button.FabButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.accounts.mapper.excludeAccount
import com.webank.ui.payment.accounts.mapper.findFallbackAccount
import com.webank.ui.payment.accounts.mock.mockAccounts
import com.webank.ui.payment.accounts.mock.mockCurrentAccount
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.Accounts
import com.webank.ui.payment.common.TrailingViewType
import com.webank.ui.payment.component.ExternalAccount
import com.webank.ui.payment.component.InternalAccount
import com.webank.ui.payment.workflow.model.InternalTransferDirection
import com.webank.ui.payment.workflow.model.TransferWorkflow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Scaffold content lambda below does not use its padding argument, which this suppression
 * allows.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ChooseAccountsScreen(
    viewModel: ChooseAccountsViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onNavigateToNextScreen: (
        accounts: Accounts,
        workflow: TransferWorkflow
    ) -> Unit
) {
    // Collected with lifecycle awareness, so recomposition follows every uiState change, including
    // those this screen writes itself through update.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Modal Bottom Sheet state
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )
    // Scope tied to this composition; the sheet's show and hide are suspend calls and need it, and
    // anything still running is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Sheet content is composed even while hidden; outside Success it gets an empty list, so the
    // sheet offers nothing to pick.
    ModalBottomSheetLayout(
        sheetContent = {
            val accountList = when (uiState) {
                is ChooseAccountsState.Success -> {
                    (uiState as ChooseAccountsState.Success).debtorAccounts
                }

                else -> listOf()
            }
            ChooseInternalAccountBottomSheet(
                bottomSheetState = modalSheetState,
                accounts = accountList,
                onAccountSelected = { selectedAccount ->
                    coroutineScope.launch {
                        // Hiding is awaited first, so the state change lands after the sheet has
                        // closed, and the state is read fresh after that suspension rather than
                        // taken from the composed uiState.
                        modalSheetState.hide()
                        val state = viewModel.uiState.value
                        if (state is ChooseAccountsState.Success) {
                            // The fallback is looked up in the full debtor list with the chosen
                            // account, before that account goes through excludeAccount for the
                            // creditor side.
                            val fallback = state.debtorAccounts.findFallbackAccount(selectedAccount)
                            // Debtor, creditor list and creditor change in one update, so the
                            // screen never shows the new debtor next to the old creditor list or
                            // selection.
                            viewModel.uiState.update {
                                state.copy(
                                    creditorAccounts = state.debtorAccounts.excludeAccount(selectedAccount),
                                    selectedDebtor = selectedAccount,
                                    selectedCreditor = fallback,
                                )
                            }
                        }
                    }
                }
            )
        },
        sheetState = modalSheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.sheetElevation,
    ) {

        // Main content
        Scaffold(
            modifier = Modifier
                .background(
                    color = BFBTheme.colors.background,
                    shape = RectangleShape,
                ),
            topBar = {
                TopBarWithConfig(
                    topBarConfig = getTopBarConfig(navigateBack)
                )
            },
            floatingActionButton = {
                (uiState as? ChooseAccountsState.Success)?.let {
                    // The workflow is derived from the latest flow value each time the FAB slot
                    // recomposes; with no creditor it falls to External, but the button is
                    // disabled then, so that value is not sent.
                    val state = viewModel.uiState.value
                    val workflow = if (state !is ChooseAccountsState.Success) {
                        TransferWorkflow.None
                    } else {
                        when (state.selectedCreditor) {
                            is AccountUiModel.Internal -> {
                                val direction = when {
                                    // The direction depends on the debtor only: a CSL debtor gives
                                    // TO_CURRENT_ACCOUNT, and any other internal debtor gives
                                    // TO_SAVING_ACCOUNT.
                                    state.selectedDebtor.isCSL -> {
                                        InternalTransferDirection.TO_CURRENT_ACCOUNT
                                    }

                                    else -> InternalTransferDirection.TO_SAVING_ACCOUNT
                                }
                                TransferWorkflow.Internal(direction)
                            }

                            else -> TransferWorkflow.External
                        }

                    }
                    // Receives the Success state from the safe cast, so the button exists only in
                    // Success and disappears while loading or in error.
                    ContinueButton(
                        it,
                        onContinue = onNavigateToNextScreen,
                        workflow = workflow
                    )
                }
            },
            floatingActionButtonPosition = FabPosition.Center,
        ) {
            // The debtor row's click arrives here as onContinue and opens the account sheet; the
            // real Continue button lives in the FAB slot above.
            ChooseAccountsStateContents(
                uiState,
                navigateBack,
                { viewModel.loadAccounts() },
                onContinue = {
                    coroutineScope.launch {
                        modalSheetState.show()
                    }
                },
                onSelect = { account ->
                    val state = viewModel.uiState.value
                    if (state is ChooseAccountsState.Success) {
                        // Only the creditor changes here; the debtor and the creditor list stay as
                        // set by the last debtor choice.
                        viewModel.uiState.update {
                            state.copy(
                                selectedCreditor = account,
                            )
                        }
                    }
                },
            )
        }
    }
}

/**
 * Composable because it reads a string resource and theme colours; the back arrow calls
 * navigateBack.
 */
@Composable
private fun getTopBarConfig(navigateBack: () -> Unit): TopBarConfig {
    return TopBarConfig(
        title = stringResource(R.string.payment_transfer_toolbar_title),
        navigationAction = TopBarAction(
            iconRes = R.drawable.ic_arrow_back,
            onNavIconClicked = { navigateBack() },
        ),
        style = TopBarStyle.CENTRED_TITLE,
        backgroundColor = BFBTheme.colors.background,
        contentColor = BFBTheme.colors.onSurface,
    )
}

@Composable
private fun ChooseAccountsContent(
    uiState: ChooseAccountsState.Success,
    onDebtorClick: () -> Unit,
    onCreditorSelect: (AccountUiModel) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.height(BFBTheme.dimens.screenTopSpacing))
        LazyColumn(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = Layout.getHorizontalPadding()),
            verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.itemSpacing)
        ) {
            // An empty item has zero height but still gets itemSpacing after it from spacedBy, so
            // it adds one gap above the debtor row.
            item { }
            // The arrow shows only with two or more debtors, as a hint that the sheet has other
            // accounts; with a single account the click still opens the sheet.
            debtorAccountContact(
                showArrow = uiState.debtorAccounts.size > 1,
                debtor = uiState.selectedDebtor,
                onClick = onDebtorClick,
            )
            // Same spacer trick, so the debtor row and the creditor card end up two itemSpacing
            // gaps apart.
            item { }
            creditorAccountsContacts(uiState, onCreditorSelect)
        }
    }
}

@Composable
private fun ChooseAccountsStateContents(
    uiState: ChooseAccountsState,
    onBackClick: () -> Unit,
    onRetry: () -> Unit,
    onContinue: () -> Unit,
    onSelect: (AccountUiModel) -> Unit,
) {
    // Each of the three states maps to one view; Retry reaches loadAccounts through onRetry, and
    // Loading shows only the loading overlay.
    when (uiState) {
        is ChooseAccountsState.Success -> {
            ChooseAccountsContent(uiState, onContinue, onSelect)
        }

        is ChooseAccountsState.Error -> {
            GenericErrorScreen(
                navigateBack = onBackClick,
                retry = { onRetry() },
            )
        }

        is ChooseAccountsState.Loading -> LoadingView(visible = true)
    }
}

@Composable
private fun ContinueButton(
    uiState: ChooseAccountsState.Success,
    workflow: TransferWorkflow,
    onContinue: (Accounts, TransferWorkflow) -> Unit,
) {
    // Accounts is built only when a creditor exists; the same null check drives enabled and guards
    // onClick, for example after a debtor change that leaves no creditor selected.
    val accounts = uiState.selectedCreditor?.let {
        Accounts(
            debtor = uiState.selectedDebtor,
            creditor = it,
        )
    }

    FabButton(
        modifier = Modifier.padding(
            horizontal = BFBTheme.dimens.horizontalPadding
        ),
        text = stringResource(R.string.transfer_next_button_label),
        onClick = {
            if (accounts != null) {
                onContinue(
                    accounts,
                    workflow,
                )
            }
        },
        enabled = uiState.selectedCreditor != null,
    )
}

/**
 * Radio button elements for the creditor accounts
 */
@Composable
private fun GroupedCreditorsContacts(
    accounts: List<AccountUiModel>,
    selectedAccount: AccountUiModel?,
    onSelect: (AccountUiModel) -> Unit
) {
    // Creditors are drawn in list order; subtypes other than Internal and External draw nothing.
    accounts.forEach { account ->
        when (account) {
            is AccountUiModel.Internal -> {
                // An entry is drawn as selected only when it is the selectedCreditor, so a checked
                // radio always matches the state that enables the Continue button.
                InternalAccount(
                    modifier = Modifier.padding(
                        horizontal = BFBTheme.dimens.horizontalPadding,
                        vertical = BFBTheme.dimens.verticalPadding
                    ),
                    account = account,
                    withBorder = false,
                    selected = (selectedAccount == account),
                    trailingViewType = TrailingViewType.RADIO_BUTTON,
                    onAccountClicked = { onSelect(account) }
                )
            }

            is AccountUiModel.External -> {
                // The click passes a newly built External() to onSelect rather than the listed
                // item, so whether this row then shows as selected depends on how that new value
                // compares with == to the listed one.
                ExternalAccount(
                    modifier = Modifier.padding(
                        horizontal = BFBTheme.dimens.horizontalPadding,
                        vertical = BFBTheme.dimens.verticalPadding
                    ),
                    withBorder = false,
                    selected = (selectedAccount == account),
                    onAccountClicked = { onSelect(AccountUiModel.External()) }
                )
            }

            else -> {}
        }
    }
}

/**
 * All creditors sit in one lazy item inside a bordered card, so they are composed together rather
 * than one by one as they scroll into view.
 */
private fun LazyListScope.creditorAccountsContacts(
    uiState: ChooseAccountsState.Success,
    onSelect: (AccountUiModel) -> Unit,
) {
    item {
        Column(
            modifier = Modifier
                .background(
                    shape = RectangleShape,
                    color = BFBTheme.colors.background,
                )
                .border(
                    width = BFBTheme.borders.width,
                    color = BFBTheme.colors.border,
                    shape = RoundedCornerShape(BFBTheme.radius.card),
                )
                .padding(vertical = BFBTheme.dimens.sectionVerticalPadding),
            verticalArrangement = Arrangement.Top
        ) {
            GroupedCreditorsContacts(
                accounts = uiState.creditorAccounts,
                selectedAccount = uiState.selectedCreditor,
                onSelect = onSelect
            )
        }
    }
}

/**
 * The debtor row is bordered and never drawn as selected; it acts as a button that opens the
 * sheet, not as a choice.
 */
private fun LazyListScope.debtorAccountContact(
    showArrow: Boolean,
    debtor: AccountUiModel.Internal,
    onClick: () -> Unit,
) {
    item {
        InternalAccount(
            account = debtor,
            withBorder = true,
            selected = false,
            trailingViewType = when {
                showArrow -> TrailingViewType.ARROW_BOTTOM
                else -> TrailingViewType.NONE
            },
            onAccountClicked = onClick,
        )
    }
}

/**
 * With one account, that account is both the debtor and the only creditor, and it is not drawn as
 * selected while selectedCreditor is null.
 */
@Preview
@Composable
private fun ChooseAccountContentSingleAccountPreview() {
    val account = mockCurrentAccount
    ChooseAccountsContent(
        ChooseAccountsState.Success(
            debtorAccounts = listOf(account),
            creditorAccounts = listOf(account),
            selectedDebtor = account,
            selectedCreditor = null,
        ),
        onDebtorClick = {},
        onCreditorSelect = {},
    )
}

/**
 * Here the debtor and creditor lists are the same list, unlike the state after a debtor pick,
 * where the creditor list comes from excludeAccount.
 */
@Preview
@Composable
private fun ChooseAccountContentWithManyAccountsPreview() {
    val accounts = mockAccounts
    ChooseAccountsContent(
        ChooseAccountsState.Success(
            debtorAccounts = accounts,
            creditorAccounts = accounts,
            selectedDebtor = mockCurrentAccount,
            selectedCreditor = null,
        ),
        onDebtorClick = {},
        onCreditorSelect = {},
    )
}
