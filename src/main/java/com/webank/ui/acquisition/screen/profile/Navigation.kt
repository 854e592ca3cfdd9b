/*
 * Registers the profile settings section as a nested navigation graph whose start destination is
 * the settings home screen. The graph also holds the information and security subgraphs, a
 * documents screen and an email-change result screen. The home and result screens both look up the
 * graph's own back stack entry and scope ProfileSettingsViewModel to it, so they share one
 * instance for as long as the graph stays on the back stack. Screens receive their navigation as
 * lambdas over the same controller, and the error callback is only forwarded to the two subgraphs.
 */
package com.webank.ui.acquisition.screen.profile

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.webank.analytics.core.model.screen.AcquisitionProfileScreenTag
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData
import com.webank.ui.acquisition.screen.profile.documents.ProfileDocumentsScreen
import com.webank.ui.acquisition.screen.profile.documents.ProfileDocumentsViewModel
import com.webank.ui.acquisition.screen.profile.information.ProfileEditEmailResultScreen
import com.webank.ui.acquisition.screen.profile.information.ProfileEditEmailResultScreenData
import com.webank.ui.acquisition.screen.profile.information.ProfileInformationNavigation
import com.webank.ui.acquisition.screen.profile.information.addProfileInformationNavigation
import com.webank.ui.acquisition.screen.profile.security.addProfileSecurityNavigation
import com.webank.utils.authentication.AuthenticationController

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
fun NavGraphBuilder.addProfileSettingsNavGraph(
    authenticationController: AuthenticationController,
    navController: NavHostController,
    onError: (Exception) -> Unit
) {

// Navigating to profile_settings_route opens the home screen first, since its route is the start
// destination.
navigation(
        startDestination = ProfileSettingsNavigation.route,
        route = "profile_settings_route"
    ) {
        composable(ProfileSettingsNavigation.route) { backStackEntry ->
            // The view model is shared across the whole profile settings graph
            val rootGraphContext = remember(backStackEntry) {
                // Keyed on backStackEntry, so the lookup runs once per entry rather than on every
                // recomposition; getBackStackEntry throws if the graph route is not on the back
                // stack.
                navController.getBackStackEntry("profile_settings_route")
            }
            val profileSettingsViewModel: ProfileSettingsViewModel = hiltViewModel(rootGraphContext)

            ProfileSettingsHomeScreen(
                viewModel = profileSettingsViewModel,
                openProfileInformationScreen = { navController.navigate("profile_information_route") },
                openDocumentsScreen = { navController.navigate("profile_documents_route") },
                openSecurityScreen = { navController.navigate("profile_security_route") },
                openClaimScreen = { navController.navigate("claim_route") },
                onLogoutClicked = { navController.navigate(LandingPageScreenData.route) },
                openClientServiceScreen = { navController.navigate("client_service_route") },
                navigateBack = { navController.navigateUp() },
                openFeedBackScreen = { navController.navigate("feedback_route") },
            )
        }
        addProfileInformationNavigation(
            authenticationController = authenticationController,
            navController = navController,
            onError = onError
        )
        addProfileSecurityNavigation(
            navController = navController,
            onError = onError
        )

        composable("profile_documents_route") {

            // Scoped to this destination's own back stack entry, so it is not shared with the home
            // screen.
            val vm = hiltViewModel<ProfileDocumentsViewModel>()

            ProfileDocumentsScreen(
                viewModel = vm,
                navigateBack = {
                    navController.navigateUp()
                },
            )
        }
        composable(ProfileEditEmailResultScreenData.route) { backStackEntry ->
            val graphContext = remember(backStackEntry) {
                navController.getBackStackEntry("profile_settings_route")
            }
            // Resolves to the same instance the home screen uses, so the tracked event goes
            // through that shared view model.
            val sharedViewModel: ProfileSettingsViewModel = hiltViewModel(graphContext)
            ProfileEditEmailResultScreen(
                onCreated = {
                    sharedViewModel.trackScreen(AcquisitionProfileScreenTag.ProfileEditEmailSuccess)
                },
                onContinue = {
                    navController.popBackStack(
                        route = ProfileInformationNavigation.route,
                        inclusive = false
                    )
                }
            )
        }
    }
}
