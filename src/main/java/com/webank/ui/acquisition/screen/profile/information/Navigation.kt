/*
 * Builds a nested navigation graph at "profile_information_route" that starts on the profile
 * information screen and adds fiscal residence, identity and edit-email destinations. Each
 * destination asks Hilt for a ProfileInformationViewModel scoped to the graph's back stack entry,
 * so all four screens share one instance that lives while the graph stays on the back stack. Each
 * screen's callbacks become NavHostController calls, and every screen gets the caller's onError
 * unchanged. Only the edit-email screen also receives the AuthenticationController and a view
 * model of its own.
 */
package com.webank.ui.acquisition.screen.profile.information

import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.webank.ui.acquisition.screen.profile.information.email.ProfileEditEmailScreen
import com.webank.ui.acquisition.screen.profile.information.email.ProfileEditEmailViewModel
import com.webank.ui.acquisition.screen.profile.information.fiscal.ProfileFiscalResidenceScreen
import com.webank.ui.acquisition.screen.profile.information.identity.ProfileIdentityScreen
import com.webank.utils.authentication.AuthenticationController

@ExperimentalComposeUiApi
fun NavGraphBuilder.addProfileInformationNavigation(
    authenticationController: AuthenticationController,
    navController: NavHostController,
    onError: (Exception) -> Unit
) {
    // The route here must equal the string given to every getBackStackEntry call below, and
    // startDestination must name one of the composables in this block.
    navigation(
        startDestination = "profile_information_screen_route",
        route = "profile_information_route"
    ) {
        composable("profile_information_screen_route") {
            // Every screen of this graph shares the view model scoped to the graph's back stack entry
            val profileInformationViewModel =
                hiltViewModel<ProfileInformationViewModel>(
                    remember(it) {
                        navController.getBackStackEntry("profile_information_route")
                    }
                )

            ProfileInformationScreen(
                viewModel = profileInformationViewModel,
                navigateBack = { navController.navigateUp() },
                onEditEmailClicked = { canEdit ->
                    if (canEdit) navController.navigate("profile_edit_email_route")
                },
                onEditPhoneNumberClicked = { },
                onOpenIdentityClicked = { navController.navigate("profile_identity") },
                onOpenFiscalityClicked = { navController.navigate("profile_fiscal_residence_screen_route") },
                onError = onError,
            )
        }
        composable("profile_fiscal_residence_screen_route") {
            val profileInformationViewModel =
                hiltViewModel<ProfileInformationViewModel>(
                    remember(it) {
                        navController.getBackStackEntry("profile_information_route")
                    }
                )

            // Arguments are positional; the help text opens the client service.
            ProfileFiscalResidenceScreen(
                profileInformationViewModel,
                { navController.navigateUp() },
                { navController.navigate("client_service_route") },
                onError,
            )
        }
        composable("profile_identity") {
            val profileInformationViewModel =
                hiltViewModel<ProfileInformationViewModel>(
                    remember(it) {
                        navController.getBackStackEntry("profile_information_route")
                    }
                )

            ProfileIdentityScreen(
                profileInformationViewModel,
                { navController.navigateUp() },
                onError,
            )
        }
        composable("profile_edit_email_route") {
            val profileInformationViewModel =
                hiltViewModel<ProfileInformationViewModel>(
                    remember(it) {
                        navController.getBackStackEntry("profile_information_route")
                    }
                )

            ProfileEditEmailScreen(
                authenticationController,
                profileInformationViewModel,
                hiltViewModel<ProfileEditEmailViewModel>(),
                { navController.navigateUp() },
                { navController.navigate(ProfileEditEmailResultScreenData.route) },
                onError,
            )
        }
    }
}
