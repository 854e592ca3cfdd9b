/*
 * Registers a navigation route whose one path segment carries the URL to show, and passes that URL
 * and the back callback to the banking mobility screen.
 */
package com.webank.ui.commun.accountdetail.bankingmobility

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.webank.common_ui_compose.model.NavigationDestination

object BankingMobilityNavigation : NavigationDestination {

    private const val URL_MOBILITY_ARG = "url_mobility"

    fun NavGraphBuilder.bankingMobilityGraph(
        navigateBack: () -> Unit
    ) {
        composable(
            route = "banking_mobility_route/{$URL_MOBILITY_ARG}",
            arguments = listOf(
                navArgument(name = URL_MOBILITY_ARG) { type = NavType.StringType }
            )
        ) {
            // A missing arguments bundle or argument gives an empty string rather than null, so
            // the screen always receives a non-null URL.
            val navArgument = it.arguments?.getString(URL_MOBILITY_ARG) ?: ""
            BankingMobilityScreen(
                navigateBack,
                navArgument
            )
        }
    }
}
