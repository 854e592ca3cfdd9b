/*
 * Registers the account-closure screen in a navigation graph under a fixed route, and the caller's
 * onClick runs when the screen asks to navigate back.
 */
package com.webank.ui.account.screen.accountclosure.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.ui.account.screen.accountclosure.AccountClosureScreen

object AccountClosureNavigation : NavigationDestination {
    const val NAVIGATION_ROUTE = "account_closure_route"
}

fun NavGraphBuilder.accountClosureGraph(
    onClick: () -> Unit
) = composable(AccountClosureNavigation.NAVIGATION_ROUTE) {
    AccountClosureScreen(navigateBack = { onClick() })
}
