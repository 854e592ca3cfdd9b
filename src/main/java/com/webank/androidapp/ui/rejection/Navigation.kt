/*
 * Registers the reject-applicant destination under RejectApplicantScreenData.route, whose back
 * action pops one level through navController.navigateUp.
 */
package com.webank.androidapp.ui.rejection

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

fun NavGraphBuilder.addRejectionNavGraph(
    navController: NavHostController,
) {
    composable(
        route = RejectApplicantScreenData.route,
    ) {

        RejectApplicantScreen(
            navigateBack = {
                navController.navigateUp()
            }
        )
    }
}
