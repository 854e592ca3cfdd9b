/*
 * Registers the transaction contest screen under a fixed route string and passes the caller's back
 * action on as its navigateBack callback.
 */
package com.webank.androidapp.ui.screen.transactioncontest

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.common_ui_compose.model.NavigationDestination

object TransactionContestNavigation : NavigationDestination

fun NavGraphBuilder.addTransactionContestGraph(
    onBack: () -> Unit
) {
    composable("transaction_contest_screen_route") { TransactionContestScreen(navigateBack = onBack) }
}
