/*
 * Adds the my-products screen to a nav graph under a plain route with no arguments, rendering it
 * through MyProductsRoute.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

internal fun NavGraphBuilder.myProducts(navController: NavHostController) {
    composable(route = MyProductsNavigation.route) { MyProductsRoute(navController)(it) }
}
