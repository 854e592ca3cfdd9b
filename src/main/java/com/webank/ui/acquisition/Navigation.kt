/*
 * Builds the nested acquisition navigation graph, with the landing page as its start destination,
 * and wires each screen's callbacks either to in-graph moves on the shared navController or to the
 * caller's handlers (onBack, onFinish, onError, onHelp, onAction). Onboarding and recovery
 * sub-flows are added by their own builder functions. Many of them finish by returning to the
 * landing page through navigateToLandingPage, each with its own route string. Landing, user
 * switching and data review instead jump to a route derived from an application status by
 * routeForApplicationStatus. navigateAndClearNavStack offers a jump that drops the landing page
 * and everything above it.
 */
package com.webank.ui.acquisition

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.common_ui_compose.ui.screens.GenericErrorScreenData
import com.webank.ui.acquisition.screen.commercialconsent.CGUConsentState
import com.webank.ui.acquisition.screen.debug.SwitchUserScreen
import com.webank.ui.acquisition.screen.debug.SwitchUserScreenData
import com.webank.ui.acquisition.screen.commercialconsent.CguConsentScreen
import com.webank.ui.acquisition.screen.commercialconsent.CguConsentScreenData
import com.webank.ui.acquisition.screen.commercialconsent.CguConsentViewModel
import com.webank.ui.acquisition.screen.landing.LandingPageScreen
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData
import com.webank.ui.acquisition.screen.landing.LandingPageViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.addFinancialInformationNavigation
import com.webank.ui.acquisition.screen.onboarding.datareview.addDataReviewNavigation
import com.webank.ui.acquisition.screen.onboarding.registration.addChoiceOfOfferNavigation
import com.webank.ui.acquisition.screen.onboarding.registration.addRegistrationNavigation
import com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryScreen
import com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryScreenData
import com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.addIdVerificationNavigation
import com.webank.ui.acquisition.screen.opposition.OppositionScreen
import com.webank.ui.acquisition.screen.opposition.OppositionScreenData
import com.webank.ui.acquisition.screen.recovery.addAccountRecoveryNavigation
import com.webank.ui.acquisition.screen.recovery.newdevice.addNewDeviceAccountRecoveryNavigation
import com.webank.ui.acquisition.utils.navigateToLandingPage
import com.webank.ui.acquisition.utils.routeForApplicationStatus
import kotlinx.coroutines.flow.update
import dev.chrisbanes.snapper.ExperimentalSnapperApi

/**
 * Annotating the builder with these opt-in markers passes the experimental-API requirement on to
 * callers, so whoever builds the nav host must opt in as well.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@ExperimentalPermissionsApi
@ExperimentalSnapperApi
fun NavGraphBuilder.addAcquisitionNavGraph(
    navController: NavHostController,
    onAction: () -> Unit,
    onBack: () -> Unit,
    onHelp: () -> Unit,
    onFinish: () -> Unit,
    onError: (Exception) -> Unit,
) {
    // The first argument is the start destination and the second is the graph route; the
    // "acquisition_route" string must match the lookup in the landing destination, or
    // getBackStackEntry fails.
    navigation(
        LandingPageScreenData.route,
        "acquisition_route",
    ) {
        composable(LandingPageScreenData.route) { navBackStackEntry ->
            // The view model is scoped to the whole acquisition graph.
            val parentEntry = remember(navBackStackEntry) {
                navController.getBackStackEntry("acquisition_route")
            }
            // Because the owner is the graph entry, the landing view model survives while the user
            // moves between screens inside this graph and is cleared only when the whole graph
            // leaves the back stack.
            val viewModel: LandingPageViewModel = hiltViewModel(parentEntry)
            // The cast is nullable, so if the context is not an Activity, the back action on
            // landing does nothing.
            val activity = LocalContext.current as? Activity
            LandingPageScreen(
                viewModel = viewModel,
                navigateToSignup = {
                    navController.navigate(
                        route = JourneySummaryScreenData.route,
                    )
                },
                navigateToNewDeviceLogin = {
                    navController.navigate("recovery_new_device")
                },
                navigateBack = { activity?.finish() },
                navigateToPasscodeRecovery = {
                    navController.navigate(
                        route = "recovery",
                    )
                },
                navigateToDebugMenu = onAction,
                navigateToCGU = {
                    navController.navigate("CGU_CONSENT_ROUTE")
                },
                onOpposition = onHelp,
                onApplicationStatusLoaded = { isMayBe, status ->
                    navController.navigate(status.routeForApplicationStatus(isMayBe))
                },
                onError = onError,
            )
        }
        composable(
            CguConsentScreenData.route,
        ) {
            // With no owner given, the view model belongs to this destination's entry, so its
            // consent state is dropped once the screen is popped.
            val viewModel = hiltViewModel<CguConsentViewModel>()
            // onContinue starts signDocument and navigates up straight away, so leaving the screen
            // does not wait for the signing result.
            CguConsentScreen(
                cguConsentState = viewModel.state.collectAsState().value,
                onDownloadDocumentClick = { viewModel.downloadCGU() },
                onCheckedBoxChange = { isChecked ->
                    viewModel.state.update { currentState ->
                        if (currentState is CGUConsentState.Success) {
                            // copy keeps every other field of the loaded data and flips only the
                            // consent flag.
                            CGUConsentState.Success(
                                currentState.data.copy(
                                    isConsentChecked = isChecked,
                                ),
                            )
                        } else {
                            // Any state other than Success is returned unchanged, so a checkbox
                            // toggle during loading or after an error is ignored.
                            currentState
                        }
                    }
                },
                onContinue = {
                    viewModel.signDocument()
                    navController.navigateUp()
                },
                onBottomSheetClosed = {
                    viewModel.onBottomSheetClosed()
                },
            )
        }
        composable(
            route = JourneySummaryScreenData.route,
        ) {
            val viewModel = hiltViewModel<JourneySummaryViewModel>()
            JourneySummaryScreen(
                viewModel = viewModel,
                onContinue = { hasAirbag ->
                    if (hasAirbag) {
                        // With hasAirbag true the user passes through the offer-choice flow first;
                        // with false the journey goes straight to Registration.
                        navController.navigate(
                            route = "choice_of_offer_registration",
                        )
                    } else {
                        navController.navigate(route = "Registration")
                    }
                },
                navigateBack = {
                    navController.popBackStack()
                },
            )
        }
        // The debug user switch picks the destination the same way landing does, from the chosen
        // status and the isNewUser flag.
        composable(SwitchUserScreenData.route) {
            SwitchUserScreen(
                onSwitchUser = { isNewUser, status ->
                    navController.navigate(status.routeForApplicationStatus(isNewUser))
                },
                onNavigateBack = { navController.popBackStack() },
            )
        }
        composable(OppositionScreenData.route) {
            OppositionScreen(
                navigateBack = {
                    navController.popBackStack()
                },
            )
        }
        addChoiceOfOfferNavigation(navController)
        // onBack and onError go to the caller, while finishing registration returns to landing
        // with the "IdVerification" route string and false.
        addRegistrationNavigation(
            navController = navController,
            onBack = onBack,
            onFinish = { navController.navigateToLandingPage("IdVerification", false) },
            onError = onError,
        )
        // Exit goes to the caller's back handler, cancel returns to landing with
        // "additionalinformation", and a completed verification is handed to the caller's
        // onFinish.
        addIdVerificationNavigation(
            navController = navController,
            onExit = onBack,
            onCancel = { navController.navigateToLandingPage("additionalinformation", false) },
            onFinish = onFinish,
            onError = onError,
        )
        addFinancialInformationNavigation(
            navController = navController,
            onSuccess = { navController.navigateToLandingPage("dataReview", false) },
            onClose = onBack,
            onError = onError,
        )
        // Besides the caller's handlers, a finished application routes by status, like landing's
        // onApplicationStatusLoaded.
        addDataReviewNavigation(
            navController = navController,
            onBackClick = onBack,
            onNext = onFinish,
            onError = onError,
            onApplicationFinished = { mightBeEligible, status ->
                navController.navigate(status.routeForApplicationStatus(mightBeEligible))
            },
        )
        // Both recovery flows send a confirmation back to the landing route itself, while their
        // completion goes to the caller's onBack.
        addAccountRecoveryNavigation(
            navController = navController,
            onConfirmed = { navController.navigateToLandingPage(LandingPageScreenData.route, false) },
            onComplete = onBack,
            onError = onError,
        )
        addNewDeviceAccountRecoveryNavigation(
            navController = navController,
            onContinue = { navController.navigateToLandingPage(LandingPageScreenData.route, false) },
            onDone = onBack,
            onError = onError,
        )
        // The message is an optional query argument, so the plain error route also matches; when
        // the argument is absent, the default empty string is supplied.
        composable(
            GenericErrorScreenData.route + "?args_error_message={args_error_message}",
            arguments = listOf(
                navArgument("args_error_message") {
                    defaultValue = ""
                },
            ),
        ) { navBackStackEntry ->
            val message = navBackStackEntry.arguments?.getString("args_error_message")
            // Both positional callbacks pop one entry, so either action on the error screen
            // returns to the previous destination.
            GenericErrorScreen(
                { navController.popBackStack() },
                { navController.popBackStack() },
                message = message,
            )
        }
    }
}

/**
 * Navigates to routeName after removing the landing page and everything above it, so back cannot
 * return to landing.
 */
fun NavHostController.navigateAndClearNavStack(routeName: String) {
    navigate(routeName) {
        popUpTo(LandingPageScreenData.route) {
            // inclusive removes the landing entry too; for example, a stack of landing, journey
            // summary and registration becomes just routeName, on top of whatever sat below
            // landing.
            inclusive = true
        }
    }
}
