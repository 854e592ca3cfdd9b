/*
 * Renders the my-products screen with navController method references for opening a product
 * synthesis and for going back; the back stack entry is never read.
 */
package com.webank.ui.credit.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.webank.ui.credit.screen.myproducts.MyProductsScreen

internal class MyProductsRoute(
    private val navController: NavController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        MyProductsScreen(
            onNavigateToCreditSynthesis = navController::navigateToProductSynthesis,
            navigateBack = navController::navigateUp,
        )
    }
}
