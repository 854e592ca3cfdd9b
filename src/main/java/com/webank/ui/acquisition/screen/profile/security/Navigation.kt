/*
 * Registers a nested navigation graph. It opens on the profile security screen and also holds the
 * communication preferences screen that the security screen can open. The security screen's view
 * model is taken from the nested graph's back stack entry, so it stays alive while that graph is
 * on the back stack. Errors go straight to the caller's onError.
 */
package com.webank.ui.acquisition.screen.profile.security

import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.webank.ui.acquisition.screen.profile.communication.ProfileCommunicationScreen

@ExperimentalComposeUiApi
fun NavGraphBuilder.addProfileSecurityNavigation(
    navController: NavHostController,
    onError: (Exception) -> Unit,
) {
    navigation(
        startDestination = "profile_security_screen_route",
        route = "profile_security_route",
    ) {
        composable("profile_security_screen_route") {
            // The view model is scoped to the parent graph's back stack entry.
            val parentEntry = remember(it) {
                // getBackStackEntry throws if the route isn't on the back stack. Here the route is
                // always there, since this destination sits inside that graph. Keying remember on
                // the current entry skips the lookup on recomposition.
                navController.getBackStackEntry("profile_security_route")
            }
            ProfileSecurityScreen(
                viewModel = hiltViewModel(parentEntry),
                navigateBack = navController::popBackStack,
                goToChangeSecurityQuestions = {},
                goToCommunicationPreferencesScreen = {
                    navController.navigate("profile_security_communication_route")
                },
                onError = onError,
            )
        }

        composable("profile_security_communication_route") {
            // Popping the top entry returns to the screen that opened this one.
            ProfileCommunicationScreen(navController::popBackStack)
        }
    }
}
