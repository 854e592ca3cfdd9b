/*
 * Adds the app's destinations to a navigation graph. These are the main container screen plus
 * nested graphs for profile settings, claims, client service, feedback, transaction contests,
 * forced upgrade, service availability and transactions to validate. The container's callbacks
 * become navigate calls on the shared controller with fixed route strings. Several sub-graphs get
 * a callback that pops the back stack so they can return. The same authentication controller goes
 * to the container, profile settings and transaction validation.
 */
package com.webank.androidapp.ui.screen.mainapp.navigation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.webank.analytics.core.model.event.EventTag
import com.webank.androidapp.transactiontovalidate.navigation.transactionToValidateGraph
import com.webank.androidapp.ui.screen.clientservice.addClientServiceGraph
import com.webank.androidapp.ui.screen.forceupdate.forceUpgradeNavigation
import com.webank.androidapp.ui.screen.mainapp.MainAppContainerScreen
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityScreen
import com.webank.androidapp.ui.screen.transactioncontest.addTransactionContestGraph
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.ui.account.screen.claim.informationClaim.navigation.addClaimGraph
import com.webank.ui.account.screen.feedback.navigation.addFeedBackGraph
import com.webank.ui.acquisition.screen.profile.addProfileSettingsNavGraph
import com.webank.utils.authentication.AuthenticationController

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
fun NavGraphBuilder.mainAppGraph(
    authenticationController: AuthenticationController,
    trackEvent: (EventTag) -> Unit,
    navController: NavHostController,
    navigator: Navigator,
    onError: (Exception) -> Unit
) {
    composable(route = "main_app_route") {
        // Each callback navigates by a literal route string. That route must match a destination
        // registered in the same NavHost, or navigate throws. The deeplink callback passes its
        // route through without any check.
        MainAppContainerScreen(
            authenticationController = authenticationController,
            navigator = navigator,
            trackEvent = trackEvent,
            navigateToProfileSettingsScreen = { navController.navigate("profile_settings_route") },
            onNavigateToContest = { navController.navigate("transaction_contest_screen_route") },
            navigateWithDeeplink = { route -> navController.navigate(route) },
            onNavigateToClientService = {
                navController.navigate("client_service_route")
            }
        )
    }
    addProfileSettingsNavGraph (
        authenticationController = authenticationController,
        navController = navController,
        onError = onError,
    )
    // Claim, client service, feedback and contest screens return by popping the back stack, so
    // they go back to whichever screen opened them.
    addClaimGraph(navController) { navController.popBackStack() }
    addClientServiceGraph { navController.popBackStack() }
    addFeedBackGraph { navController.popBackStack() }
    addTransactionContestGraph { navController.popBackStack() }

    // The forced upgrade destination takes its route from this call.
    forceUpgradeNavigation("force_upgrade_screen_route")
    composable(route = "service_availability_screen_route") {
        ServiceAvailabilityScreen()
    }

    // Transaction validation errors go to an empty handler here, while profile settings receives
    // the caller's onError.
    transactionToValidateGraph(
        navController = navController,
        authenticationController = authenticationController,
        action = { navController.popBackStack() },
        onError = { }
    )
}
