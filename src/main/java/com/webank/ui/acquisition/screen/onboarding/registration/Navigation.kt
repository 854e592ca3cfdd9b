/*
 * Registers two nested navigation graphs for onboarding: a short offer-selection flow and a linear
 * registration flow. The offer flow hands off to the registration flow by navigating to the
 * registration graph's route. Inside the registration graph, each destination looks up the graph's
 * own back stack entry and gets the RegistrationViewModel from it. One instance therefore carries
 * state from the cover screen through email, passcode, biometrics, security questions and
 * commercial consent. Exits from the graph go through the caller's onBack, onFinish and onError
 * callbacks, while moves inside a graph use the shared NavHostController.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import com.webank.ui.acquisition.dialog.RegistrationAbortDialog
import com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.ChoiceOfOffersScreen
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.ChoiceOfOffersScreenData
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.RegistrationChoiceOfOffersViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation.ChoiceOfOffersConfirmationScreen
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation.ChoiceOfOffersConfirmationScreenData
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation.ChoiceOfOffersConfirmationViewModel
import com.webank.ui.acquisition.utils.navigateToLandingPage
import dev.chrisbanes.snapper.ExperimentalSnapperApi

/**
 * The experimental opt-in annotations propagate, so any caller of this builder must opt in to the
 * same APIs or carry the same annotations.
 */
@ExperimentalFoundationApi
@ExperimentalSnapperApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
fun NavGraphBuilder.addChoiceOfOfferNavigation(navController: NavHostController) {
    // Navigating to "choice_of_offer_registration" lands on the offer list, since that is this
    // nested graph's start destination.
    navigation(
        startDestination = ChoiceOfOffersScreenData.route,
        route = "choice_of_offer_registration",
    ) {
        // The view model is scoped to this destination's own entry. It is cleared once the offer
        // screen is popped and is not shared with the confirmation screen.
        composable(ChoiceOfOffersScreenData.route) { backStackEntry ->
            ChoiceOfOffersScreen(
                viewModel = hiltViewModel<RegistrationChoiceOfOffersViewModel>(),
                navigateBack = { navController.popBackStack() },
                onContinue = { navController.navigate(ChoiceOfOffersConfirmationScreenData.route) },
            )
        }
        // Pushed on top of the offer list, so popping here returns to the offer list with its
        // entry intact.
        composable(ChoiceOfOffersConfirmationScreenData.route) {
            val vm: ChoiceOfOffersConfirmationViewModel = hiltViewModel()
            // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED,
            // and .value reads the latest state on each recomposition. The "Registration" literal
            // used by onContinue must equal the route declared for the registration graph below.
            // Navigating to it opens that graph at its cover screen and leaves this graph's
            // entries underneath.
            ChoiceOfOffersConfirmationScreen(
                model = vm.selectedOfferState.collectAsStateWithLifecycle().value,
                onNavigateBack = { navController.popBackStack() },
                onLinkClicked = { },
                onContinue = { navController.navigate("Registration") },
            )
        }
    }
}


/**
 * onBack, onFinish and onError are the only ways control leaves this graph. Several screens
 * forward onBack under other names, such as onNavigateToClientService or onChangeEmailAddress.
 */
@ExperimentalFoundationApi
@ExperimentalTextApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@ExperimentalSnapperApi
fun NavGraphBuilder.addRegistrationNavigation(
    navController: NavHostController,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    onError: (Exception) -> Unit,
) {
    // "Registration" is both this graph's route and the key every destination below passes to
    // getBackStackEntry. Renaming it in only one place makes those lookups throw
    // IllegalArgumentException, because no entry with that route would be on the back stack.
    navigation(
        startDestination = RegistrationCoverScreenData.route,
        route = "Registration",
    ) {
        composable(
            route = RegistrationCoverScreenData.route,
        ) { backStackEntry ->
            // The RegistrationViewModel is scoped to the parent graph entry so all registration screens share it
            val observedParentNavEntry = remember(backStackEntry) {
                // Keyed on backStackEntry, remember repeats the lookup only when this destination
                // gets a new entry. The lookup succeeds because the parent graph entry stays on
                // the stack while any of its children is shown.
                navController.getBackStackEntry("Registration")
            }
            // Passing the parent entry as the owner makes Hilt return the same
            // RegistrationViewModel for every screen in this graph. That instance is cleared only
            // when the whole graph is popped.
            val vm: RegistrationViewModel = hiltViewModel(observedParentNavEntry)
            // The cover screen is the graph's start; starting registration pushes the email input
            // screen.
            RegistrationCoverScreen(
                viewModel = vm,
                startRegistration = {
                    navController.navigate(RegistrationInputEmailScreenData.route)
                },
                navigateBack = {
                    navController.popBackStack()
                },
            )
        }
        composable(
            route = RegistrationInputEmailScreenData.route,
        ) { backStackEntry ->
            val observedParentNavEntry = remember(backStackEntry) {
                navController.getBackStackEntry("Registration")
            }
            val vm: RegistrationViewModel = hiltViewModel(observedParentNavEntry)
            // Confirming the email pushes the check-email screen, while the client-service path
            // leaves through the caller's onBack instead of popping.
            InputEmailScreen(
                viewModel = vm,
                onEmailConfirmed = {
                    navController.navigate(CheckEmailScreenData.route)
                },
                navigateBack = {
                    navController.popBackStack() },
                onNavigateToClientService = onBack,
            )
        }
        composable(
            route = CheckEmailScreenData.route,
        ) { backStackEntry ->
            val observedParentNavEntry = remember(backStackEntry) {
                navController.getBackStackEntry("Registration")
            }
            val vm: RegistrationViewModel = hiltViewModel(observedParentNavEntry)
            // Changing the address calls the caller's onBack rather than popping to the input
            // screen. navigateNext pushes the verified-email screen.
            CheckEmailScreen(
                viewModel = vm,
                onChangeEmailAddress = onBack,
                navigateBack = { navController.popBackStack() },
                navigateNext = {
                    navController.navigate(RegistrationVerifiedEmailScreenData.route)
                },
            )
        }
        composable(
            route = RegistrationVerifiedEmailScreenData.route,
        ) { backStackEntry ->
            val observedParentNavEntry = remember(backStackEntry) {
                navController.getBackStackEntry("Registration")
            }
            val vm: RegistrationViewModel = hiltViewModel(observedParentNavEntry)
            // Resetting the email pushes a second check-email entry on top rather than popping to
            // the existing one, so the back stack can hold both. Back goes through
            // navigateToLandingPage with this graph's route instead of a plain pop. token is fixed
            // to null on this path.
            VerifiedEmailScreen(
                viewModel = vm,
                onNavigateToClientService = onBack,
                onResetEmailClicked = { navController.navigate(CheckEmailScreenData.route) },
                onPassCodeOpen = { navController.navigate(RegistrationPassCodeScreenData.route) },
                navigateBack = { navController.navigateToLandingPage("Registration", false) },
                token = null,
            )
        }
        composable(
            route = RegistrationPassCodeScreenData.route
        ) { backStackEntry ->
            val observedParentNavEntry = remember(backStackEntry) {
                navController.getBackStackEntry("Registration")
            }
            val vm: RegistrationViewModel = hiltViewModel(observedParentNavEntry)
            // Later screens pop back to this passcode-entry destination; navigateNext pushes the
            // confirmation screen.
            PassCodeScreen(
                viewModel = vm,
                navigateBack = { navController.popBackStack() },
                onBack = onBack,
                navigateNext = { navController.navigate(RegistrationConfirmPassCodeScreenData.route) },
            )
        }
        composable(
            route = RegistrationConfirmPassCodeScreenData.route
        ) { backStackEntry ->
            val observedParentNavEntry = remember(backStackEntry) {
                navController.getBackStackEntry("Registration")
            }
            val vm: RegistrationViewModel = hiltViewModel(observedParentNavEntry)
            // A confirmed passcode pushes the biometric screen on top of both passcode entries.
            ConfirmPassCodeScreen(
                viewModel = vm,
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onBack,
                onPassCodeConfirmed = { navController.navigate(RegistrationBiometricScreenData.route) },
            )
        }
        composable(
            route = RegistrationBiometricScreenData.route
        ) { backStackEntry ->
            val observedParentNavEntry = remember(backStackEntry) {
                navController.getBackStackEntry("Registration")
            }
            val vm: RegistrationViewModel = hiltViewModel(observedParentNavEntry)
            // Back pops to the passcode entry with inclusive = false, which also removes the
            // confirm screen, so the code is entered again from the first step. If that entry is
            // not on the stack, popBackStack returns false and nothing is popped.
            BiometricScreen(
                viewModel = vm,
                navigateBack = { navController.popBackStack(RegistrationPassCodeScreenData.route, inclusive = false) },
                onNavigateToClientService = onBack,
                onRegistrationBiometricsSet = { navController.navigate(SecurityQuestionsScreenData.route) },
            )
        }
        composable(
            route = SecurityQuestionsScreenData.route
        ) { backStackEntry ->
            val observedParentNavEntry = remember(backStackEntry) {
                navController.getBackStackEntry("Registration")
            }
            val vm: RegistrationViewModel = hiltViewModel(observedParentNavEntry)
            // Back follows the same rule as the biometric screen. For example, the stack Cover,
            // Email, Check, Verified, PassCode, Confirm, Biometric, Questions becomes Cover,
            // Email, Check, Verified, PassCode.
            SecurityQuestionsScreen(
                viewModel = vm,
                navigateBack = { navController.popBackStack(RegistrationPassCodeScreenData.route, false) },
                onNavigateToClientService = onBack,
                onSecurityQuestionsSet = { navController.navigate(CommercialOptInScreenData.route) },
            )
        }
        composable(
            route = CommercialOptInScreenData.route
        ) { backStackEntry ->
            val observedParentNavEntry = remember(backStackEntry) {
                navController.getBackStackEntry("Registration")
            }
            val vm: RegistrationViewModel = hiltViewModel(observedParentNavEntry)
            // Without an owner argument, this view model is scoped to the opt-in destination's own
            // entry. Consent state therefore lives only as long as this screen, while registration
            // state comes from the graph-scoped instance.
            val vmCommercialOptIn: CommercialConsentViewModel = hiltViewModel()
            // This is the last step. Continuing calls onFinish, errors go to onError, and
            // disconnect pops to the landing page, which removes the whole registration graph if
            // the landing page sits beneath it.
            CommercialOptInScreen(
                viewModel = vm,
                commercialConsentViewModel = vmCommercialOptIn,
                navigateBack = { navController.popBackStack(RegistrationPassCodeScreenData.route, inclusive = false) },
                onNavigateToClientService = onBack,
                onDisconnect = {
                    navController.popBackStack(LandingPageScreenData.route, inclusive = false)
                },
                onContinue = { onFinish() },
                onError = onError,
            )
        }
        // This dialog destination belongs to the registration graph and is drawn over the current
        // screen; no destination in this builder navigates to it.
        dialog(route = "registration_abort_dialog_route"){

            // Confirming pops everything above the landing page, abandoning registration.
            // Dismissing pops only the dialog entry itself.
            RegistrationAbortDialog(
                onConfirmDialog = { navController.popBackStack(LandingPageScreenData.route, inclusive = false) },
                onDismissDialog = navController::popBackStack
            )

        }
    }

}
