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
    // The landing page is the start destination, so entering "acquisition_route" shows it first.
    navigation(
        LandingPageScreenData.route,
        "acquisition_route",
    ) {
        composable(LandingPageScreenData.route) { navBackStackEntry ->
            // The view model is scoped to the whole acquisition graph.
            val parentEntry = remember(navBackStackEntry) {
                navController.getBackStackEntry("acquisition_route")
            }
            val viewModel: LandingPageViewModel = hiltViewModel(parentEntry)
            // The cast gives null when the context is not an Activity; then onExit does nothing.
            val activity = LocalContext.current as? Activity
            LandingPageScreen(
                viewModel = viewModel,
                navigateToRegistration = {
                    navController.navigate(
                        route = JourneySummaryScreenData.route,
                    )
                },
                navigateToNewDeviceRecovery = {
                    navController.navigate("recovery_new_device")
                },
                onExit = { activity?.finish() },
                navigateToAccountRecovery = {
                    navController.navigate(
                        route = "recovery",
                    )
                },
                onActionClicked = onAction,
                navigateToCGUConsent = {
                    navController.navigate("CGU_CONSENT_ROUTE")
                },
                navigateToHelp = onHelp,
                navigateToDataReview = { isMayBe, status ->
                    navController.navigate(routeForApplicationStatus(status, isMayBe))
                },
                onError = onError,
            )
        }
        composable(
            CguConsentScreenData.route,
        ) {
            // Without a parent entry this view model is scoped to the consent destination only, so
            // its state ends when that entry leaves the back stack.
            val viewModel = hiltViewModel<CguConsentViewModel>()
            CguConsentScreen(
                state = viewModel.state.collectAsState().value,
                onDownloadCgu = { viewModel.downloadCGU() },
                onAccept = { isChecked ->
                    viewModel.state.update { currentState ->
                        if (currentState is CGUConsentState.Success) {
                            CGUConsentState.Success(
                                currentState.data.copy(
                                    isConsentChecked = isChecked,
                                ),
                            )
                        } else {
                            currentState
                        }
                    }
                },
                onValidate = {
                    viewModel.signDocument()
                    navController.navigateUp()
                },
                onErrorConsumed = {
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
                navigateToNext = { hasAirbag ->
                    if (hasAirbag) {
                        navController.navigate(
                            route = "choice_of_offer_registration",
                        )
                    } else {
                        navController.navigate(route = "Registration")
                    }
                },
                navigateToInitialPage = {
                    navController.popBackStack()
                },
            )
        }
        composable(OppositionScreenData.route) {
            OppositionScreen(
                navigateToBack = {
                    navController.popBackStack()
                },
            )
        }
        addChoiceOfOfferNavigation(navController)
        // Each finished step passes navigateToLandingPage the name of the next step: registration
        // gives IdVerification, ID verification gives additionalinformation, and financial
        // information gives dataReview.
        addRegistrationNavigation(
            navController = navController,
            onBackPressed = onBack,
            onSaved = { navigateToLandingPage(navController, "IdVerification", false) },
            onError = onError,
        )
        addIdVerificationNavigation(
            navController = navController,
            onBackPressed = onBack,
            onSuccess = { navigateToLandingPage(navController, "additionalinformation", false) },
            onCallSupport = onFinish,
            onError = onError,
        )
        addFinancialInformationNavigation(
            navController = navController,
            onSuccess = { navigateToLandingPage(navController, "dataReview", false) },
            onBackPressed = onBack,
            onError = onError,
        )
        addDataReviewNavigation(
            navController = navController,
            onBackPressed = onBack,
            onCallSupport = onFinish,
            onError = onError,
            navigateToLoa = { mightBeEligible, status ->
                navController.navigate(routeForApplicationStatus(status, mightBeEligible))
            },
        )
        addAccountRecoveryNavigation(
            navController = navController,
            onSuccess = { navigateToLandingPage(navController, LandingPageScreenData.route, false) },
            onFinish = onBack,
            onError = onError,
        )
        addNewDeviceAccountRecoveryNavigation(
            navController = navController,
            onSuccess = { navigateToLandingPage(navController, LandingPageScreenData.route, false) },
            onFinish = onBack,
            onError = onError,
        )
        // The error message is an optional query argument, so this route matches both with and
        // without it.
        composable(
            GenericErrorScreenData.route + "?{args_error_message}={args_error_message}",
            arguments = listOf(
                navArgument("args_error_message") {
                    defaultValue = ""
                },
            ),
        ) { navBackStackEntry ->
            val message = navBackStackEntry.arguments?.getString("args_error_message")
            // Both actions pop one entry and return to the screen that opened the error.
            GenericErrorScreen(
                { navController.popBackStack() },
                { navController.popBackStack() },
                message,
            )
        }
    }
}

/**
 * Pops the landing page and every entry above it before navigating, so going back from routeName
 * cannot return to those screens.
 */
fun NavHostController.navigateAndClearNavStack(routeName: String) {
    navigate(routeName) {
        popUpTo(LandingPageScreenData.route) {
            inclusive = true
        }
    }
}
