/*
 * Shows a titled modal bottom sheet listing internal accounts and reports the one the user taps.
 * The public composable forwards to a private content composable, which wraps the list in a title
 * container whose back action hides the sheet. The list renders each account as a plain row that
 * passes that account to the selection callback. The code here does not hide the sheet on
 * selection; that is left to the caller. A preview renders the content with mock accounts.
 */
package com.webank.ui.payment.accounts

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.accounts.mock.mockAccounts
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.TrailingViewType
import com.webank.ui.payment.component.InternalAccount

import kotlinx.coroutines.launch

/**
 * Composable that displays a bottom sheet to choose between internal accounts
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun ChooseInternalAccountBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    accounts: List<AccountUiModel.Internal>,
    onAccountSelected: (AccountUiModel.Internal) -> Unit
) {
    // Bottom sheet content
    ChooseInternalAccountContent(
        bottomSheetState = bottomSheetState,
        accounts = accounts,
        onAccountSelected = onAccountSelected
    )
}

/**
 * Takes the sheet state only so the back action can hide it. The scope is remembered, so it lives
 * across recompositions and is cancelled when this content leaves composition.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun ChooseInternalAccountContent(
    bottomSheetState: ModalBottomSheetState,
    accounts: List<AccountUiModel.Internal>,
    onAccountSelected: (AccountUiModel.Internal) -> Unit
) {
    // Coroutine scope
    val scope = rememberCoroutineScope()

    TitleBottomSheetContainer(
        title = stringResource(R.string.choose_account_bottom_sheet_title),
        onBackClick = {
            scope
                .launch {
                    // hide() is a suspend function that animates the sheet closed, so it must run
                    // inside a coroutine rather than directly in the click lambda.
                    bottomSheetState.hide()
                }
        }) {
        Accounts(accounts = accounts, onAccountSelected = onAccountSelected)
    }
}

@Composable
private fun Accounts(
    accounts: List<AccountUiModel.Internal>,
    onAccountSelected: (AccountUiModel.Internal) -> Unit
) {
    // The padding before the border spaces the bordered box away from the title, and the padding
    // after it insets the rows. Rows are separated by itemGap.
    LazyColumn(
        modifier = Modifier
            .padding(top = BFBTheme.spacing.itemGap)
            .border(
                BFBTheme.borders.width,
                BFBTheme.colors.border(),
                RoundedCornerShape(BFBTheme.radius.radius)
            )
            .padding(BFBTheme.spacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.itemGap),
    ) {
        // Adds one item per account, in list order, so an empty list leaves an empty bordered box.
        // The items have no keys, so they are identified by position.
        accounts.forEach { account ->
            item {
                // withBorder is false because the column already draws a shared border. Every row
                // is unselected and has no trailing view, so it acts as a simple picker entry.
                InternalAccount(
                    account = account,
                    withBorder = false,
                    selected = false,
                    trailingViewType = TrailingViewType.NONE,
                    onAccountClicked = { onAccountSelected.invoke(account) }
                )
            }
        }
    }
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun ChooseAccountBottomSheetPreview() {
    // The state starts Expanded and is used only by the back action in this preview.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded)

    Box(modifier = Modifier.padding(BFBTheme.spacing.contentPadding)) {
        ChooseInternalAccountContent(
            bottomSheetState = bottomSheetState,
            accounts = mockAccounts,
            onAccountSelected = {})
    }
}
