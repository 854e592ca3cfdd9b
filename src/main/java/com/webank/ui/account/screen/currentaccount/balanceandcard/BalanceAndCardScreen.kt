/*
 * Lays out the balance block above the card block, and each block is chosen by its own part of
 * AccountBalanceAndCardState. BalanceAndCardScreen adds the error side effects and hands
 * everything else to BalanceAndCardContent, which takes no error callbacks. Both blocks share the
 * one offsetY state created in the content.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.webank.ui.account.screen.currentaccount.balanceandcard.balance.BalanceLoadingContent
import com.webank.ui.account.screen.currentaccount.balanceandcard.balance.BalanceSuccessAndErrorContent
import com.webank.ui.account.screen.currentaccount.balanceandcard.card.CardErrorContent
import com.webank.ui.account.screen.currentaccount.balanceandcard.card.CardLoadingContent
import com.webank.ui.account.screen.currentaccount.balanceandcard.card.CardSuccessContent

/**
 * The balance card over the card tiles of the account home. A failed balance or card load is
 * reported once per failure through onBalanceError and onCardError.
 */
@Composable
internal fun BalanceAndCardScreen(
    state: AccountBalanceAndCardState,
    showAccountBottomSheet: () -> Unit,
    navigateToCardStatus: (String) -> Unit,
    isBalanceVisible: Boolean,
    onBalanceVisibilityChanged: (Boolean) -> Unit,
    onCardError: () -> Unit,
    onBalanceError: () -> Unit,
    navigateToPayment: () -> Unit,
    onIbanCopy: () -> Unit,
) {
    // The effect is keyed on balanceState, so it runs again only when that value changes. For
    // example, Error then Loading then Error calls onBalanceError twice, while staying in Error
    // across recompositions calls it once.
    LaunchedEffect(state.balanceState) {
        if (state.balanceState == BalanceState.Error) onBalanceError()
    }
    // This follows the same rule as the balance effect, keyed on cardState alone.
    LaunchedEffect(state.cardState) {
        if (state.cardState == CardState.Error) onCardError()
    }
    BalanceAndCardContent(
        state,
        showAccountBottomSheet,
        navigateToCardStatus,
        isBalanceVisible,
        onBalanceVisibilityChanged,
        navigateToPayment,
        onIbanCopy,
    )
}

@Composable
internal fun BalanceAndCardContent(
    state: AccountBalanceAndCardState,
    showAccountBottomSheet: () -> Unit,
    navigateToCardStatus: (String) -> Unit,
    isBalanceVisible: Boolean,
    onBalanceVisibilityChanged: (Boolean) -> Unit,
    navigateToPayment: () -> Unit,
    onIbanCopy: () -> Unit,
) {
    // Remembered once and handed to both the balance and the card content, so both read the same
    // state object.
    val offsetY = remember { mutableStateOf(0f) }
    Column {
        when (val balanceState = state.balanceState) {
            // Both Idle and Loading show the balance loading placeholder.
            BalanceState.Idle, BalanceState.Loading -> BalanceLoadingContent()
            is BalanceState.Success, BalanceState.Error -> BalanceSuccessAndErrorContent(
                balanceState = balanceState,
                onMenuClicked = showAccountBottomSheet,
                isExpandable = false,
                offsetY = offsetY,
                // An error shows the hidden balance: BalanceContent reads the amount only on success.
                isHidden = !isBalanceVisible || balanceState == BalanceState.Error,
                onCopyIbanClicked = onIbanCopy,
                onTransferClicked = navigateToPayment,
            )
        }
        when (val cardState = state.cardState) {
            // An Idle card state draws nothing at all, whereas an Idle balance shows the loading
            // placeholder.
            CardState.Idle -> Unit
            CardState.Loading -> CardLoadingContent()
            // The error content receives offsetY as well; only the loading content is drawn
            // without it.
            CardState.Error -> CardErrorContent(offsetY)
            is CardState.Success -> CardSuccessContent(cardState, navigateToCardStatus, offsetY)
        }
    }
}
