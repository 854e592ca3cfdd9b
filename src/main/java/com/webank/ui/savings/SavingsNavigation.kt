/*
 * Declares the savings navigation destination plus three internal composable content lambdas that
 * show the first-deposit screen, the product choice screen and the pending-creation route.
 */
package com.webank.ui.savings

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.ui.savings.creation.deposit.SavingsFirstDepositScreen
import com.webank.ui.savings.creation.products.ProductChoiceScreen
import com.webank.ui.savings.dashboard.pending.PendingCreationRoute

/** Savings navigation */
object SavingsNavigation : NavigationDestination

/** Destination content; the back stack entry is not used. */
internal val firstDepositContent: @Composable (NavBackStackEntry) -> Unit = {
  SavingsFirstDepositScreen()
}

/**
 * The implicit entry parameter is ignored, so no navigation arguments reach this screen.
 */
internal val productChoiceContent: @Composable (NavBackStackEntry) -> Unit = {
  ProductChoiceScreen()
}

/**
 * Unlike the two lambdas above, this one calls a route composable rather than a screen.
 */
internal val pendingCreationContent: @Composable (NavBackStackEntry) -> Unit = {
  PendingCreationRoute()
}
