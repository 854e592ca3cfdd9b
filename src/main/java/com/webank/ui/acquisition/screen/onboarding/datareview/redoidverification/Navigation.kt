/*
 * Builds a nested navigation graph for redoing ID verification. The flow runs from the cover
 * screen to name input, phone input, terms and privacy, and a bridge screen, and then returns to
 * the data review cover. The name and phone screens share one IdVerificationViewModel scoped to
 * the nested graph's back stack entry, so identity data set on the name screen is visible on the
 * phone screen. Exit requests and errors go to the caller's callbacks.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.webank.ui.acquisition.screen.onboarding.datareview.DataReviewCoverScreenData
import com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.coverscreen.RedoIdNowCoverScreen
import com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.coverscreen.RedoIdNowCoverScreenData
import com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.inputnamescreen.RedoIdNowInputNameScreen
import com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.inputnamescreen.RedoIdVerificationInputNameScreenData
import com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.inputphonescreen.RedoIdVerificationInputPhoneScreen
import com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.inputphonescreen.RedoIdVerificationInputPhoneScreenData
import com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.termsprivacy.RedoIdVerificationTermsPrivacyNavigation
import com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.termsprivacy.RedoIdVerificationTermsPrivacyScreen
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.idnowbridgescreen.IdVerificationBridgeScreen
import com.webank.ui.acquisition.screen.onboarding.verification.idnowbridgescreen.RedoIdVerificationBridgeNavigation
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel

/**
 * Call this inside a NavHost builder, and pass the controller that hosts it, because the screens
 * look up the RedoIdNowData.route entry in that controller's back stack.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun NavGraphBuilder.addRedoIdNowNavigation(
    onExit: () -> Unit,
    navController: NavHostController,
    onError: (exception: Exception) -> Unit
) {
    // Navigating to RedoIdNowData.route opens the cover screen first, because that screen is the
    // start destination.
    navigation(
        startDestination = RedoIdNowCoverScreenData.route,
        route = RedoIdNowData.route,
    ) {
        composable(
            route = RedoIdNowCoverScreenData.route
        ) {
            // Each forward step pushes the next route and keeps the current one, so navigateBack
            // on the following screen returns here.
            RedoIdNowCoverScreen(
                onContinue = {
                    navController.navigate(RedoIdVerificationInputNameScreenData.route)
                }
            )
        }

        composable(
            route = RedoIdVerificationInputNameScreenData.route,
        ) {
            // The view model is scoped to the enclosing redo-ID graph so the screens share it
            val idVerificationEntry =
                remember(it) { navController.getBackStackEntry(RedoIdNowData.route) }
            // Passing the graph entry as owner makes Hilt return the same instance for every
            // screen in this graph until the graph is popped.
            val idVerificationViewModel =
                hiltViewModel<IdVerificationViewModel>(idVerificationEntry)

            // onContinue stores the identity data and consent flag before navigating, so the phone
            // screen reads them from the shared instance when it first composes.
            RedoIdNowInputNameScreen(
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onExit,
                onContinue = { identityData ->
                    idVerificationViewModel.identityUpdateData.value = identityData
                    idVerificationViewModel.biometricConsentGiven = true
                    navController.navigate(RedoIdVerificationInputPhoneScreenData.route)
                },
                onError = onError
            )
        }

        composable(
            route = RedoIdVerificationInputPhoneScreenData.route,
        ) {
            // remember(it) repeats the lookup only for a new destination entry, and
            // getBackStackEntry throws if the graph entry is missing, which cannot happen while
            // one of its child screens is shown.
            val idVerificationEntry =
                remember(it) { navController.getBackStackEntry(RedoIdNowData.route) }
            val idVerificationViewModel =
                hiltViewModel<IdVerificationViewModel>(idVerificationEntry)
            // The phone screen gets the instance filled by the name screen rather than creating
            // its own.
            RedoIdVerificationInputPhoneScreen(
                sharedViewModel = idVerificationViewModel,
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onExit,
                onContinue = {
                    navController.navigate(RedoIdVerificationTermsPrivacyNavigation.route)
                },
                onError = onError
            )
        }

        composable(
            route = RedoIdVerificationTermsPrivacyNavigation.route,
        ) {
            // hiltViewModel() with no owner is scoped to this screen's own entry, so its state is
            // not shared and is cleared when this screen is popped.
            RedoIdVerificationTermsPrivacyScreen(
                viewModel = hiltViewModel<TermsPrivacyViewModel>(),
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onExit,
                onContinue = {
                    navController.navigate(RedoIdVerificationBridgeNavigation.route)
                },
                onError = onError,
            )
        }

        composable(RedoIdVerificationBridgeNavigation.route) {
            // Popping back to the data review cover without removing it removes the whole redo
            // graph, which also clears the shared view model; if that route is not on the back
            // stack, nothing is popped.
            IdVerificationBridgeScreen(onContinue = {
                navController.popBackStack(DataReviewCoverScreenData.route, false)
            })
        }
    }
}
