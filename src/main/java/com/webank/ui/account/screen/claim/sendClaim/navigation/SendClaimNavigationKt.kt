/*
 * Adds the send-claim screen to a navigation graph under SendClaimNavigation's route. A submit
 * goes to the caller's onSubmit callback. Going back pops the back stack down to the settings
 * route.
 */
package com.webank.ui.account.screen.claim.sendClaim.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.webank.ui.account.screen.claim.sendClaim.SendClaimScreen

fun NavGraphBuilder.sendClaimGraph(
    navController: NavHostController,
    onSubmit: () -> Unit
) {
    composable(SendClaimNavigation.route) {
        SendClaimScreen(
            navigateToHome = { onSubmit() },
            // Return to the settings screen, keeping it on the back stack
            navigateBack = { navController.popBackStack("settings_screen_route", false) }
        )
    }
}
