/*
 * Adds the manage-insurance screen to a nav graph, taking its route pattern and argument list from
 * ManageInsuranceNavigation and rendering it through ManageInsuranceRoute.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

internal fun NavGraphBuilder.manageInsurance(navController: NavHostController) {
    composable(
        route = ManageInsuranceNavigation.route,
        arguments = ManageInsuranceNavigation.arguments
    ) { ManageInsuranceRoute(navController)(it) }
}
