/*
 * Registers a nested navigation graph named "IdAltVerification" for an alternative identity check.
 * The steps run from partnership to intro, waiting, documents, phone OTP and OTP edit, plus an
 * error destination. Within the graph each step moves forward by pushing the next route. Leaving
 * the graph is delegated to the caller's callbacks. The intro and waiting steps share one
 * IdVerificationAltViewModel scoped to the graph's back stack entry, so state set on the intro
 * screen is still there on the waiting screen.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.ui.acquisition.screen.editphonenumber.InputPhoneViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationCoverScreenData
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents.AlternativeBiometricsDocumentsScreen
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents.AlternativeBiometricsDocumentsViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents.IdVerificationDocumentsScreen
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPEditScreen
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPEditScreenData
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPScreen
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPScreenData
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPViewModel

/**
 * Builds the sub-graph on the caller's NavGraphBuilder. onClose goes to client service from every
 * screen that offers it. onOtpContinue ends the flow after a successful OTP, and onDecline handles
 * a rejection. onError receives exceptions from most screens, but the waiting screen routes its
 * errors to the local error destination instead.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun NavGraphBuilder.addAlternativeIdVerificationNavigation(
    navController: NavHostController,
    onClose: () -> Unit,
    onOtpContinue: () -> Unit,
    onDecline: () -> Unit,
    onError: (e: Exception) -> Unit
) {
    // Entering the flow by navigating to "IdAltVerification" lands on the partnership screen,
    // because it is the start destination.
    navigation(
        route = "IdAltVerification",
        startDestination = IdVerificationPartnershipScreenData.route
    ) {
        // Back pops this entry, which at the start destination leaves the nested graph.
        composable(IdVerificationPartnershipScreenData.route) {
            IdVerificationPartnershipScreen(
                navigateBack = { navController.popBackStack() },
                onContinue = { navController.navigate(IdVerificationAlternativeBiometricIntroScreenData.route) },
                onNavigateToClientService = onClose
            )
        }
        // remember(it) keys the lookup to this entry, so getBackStackEntry runs once per entry,
        // not on every recomposition. getBackStackEntry throws if the route is not on the back
        // stack, which holds here while any screen of this graph is shown.
        composable(IdVerificationAlternativeBiometricIntroScreenData.route) {
            // Shared with the other screens of the "IdAltVerification" graph
            val viewModel: IdVerificationAltViewModel = hiltViewModel(
                viewModelStoreOwner = remember(
                    it
                ) { navController.getBackStackEntry("IdAltVerification") })
            IdVerificationAlternativeBiometricIntroScreen(
                viewModel = viewModel,
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onClose,
                onContinue = { navController.navigate(IdVerificationAltWaitingScreenData.route) },
                onError = onError
            )
        }
        // The empty navigateBack means this screen's own back action does nothing, so the user
        // cannot step back while waiting.
        composable(IdVerificationAltWaitingScreenData.route) {
            val viewModel: IdVerificationAltViewModel = hiltViewModel(
                viewModelStoreOwner = remember(
                    it
                ) { navController.getBackStackEntry("IdAltVerification") })
            IdVerificationAltWaitingScreen(
                viewModel = viewModel,
                navigateBack = {  },
                onNavigateToClientService = onClose,
                onContinue = {
                    navController.navigate(IdVerificationDocumentsScreen.route)
                },
                onRejected = onDecline,
                onError = { navController.navigate("id_verification_alt_identification_scan_error") }
            )
        }
        // This ViewModel is scoped to this destination's own entry, so its state is dropped when
        // the entry is popped.
        composable(IdVerificationDocumentsScreen.route) {
            val viewModel =
                hiltViewModel<AlternativeBiometricsDocumentsViewModel>()
            AlternativeBiometricsDocumentsScreen(
                viewModel = viewModel,
                navigateBack = { navController.popBackStack() },
                onContinue = { navController.navigate(IdVerificationPhoneNumberOTPScreenData.route) },
                onNavigateToClientService = onClose,
                onError = onError
            )
        }
        // A successful OTP hands control to onOtpContinue rather than to a route inside this
        // graph.
        composable(IdVerificationPhoneNumberOTPScreenData.route) {
            val viewModel = hiltViewModel<IdVerificationPhoneNumberOTPViewModel>()
            IdVerificationPhoneNumberOTPScreen(
                viewModel = viewModel,
                navigateBack = { navController.popBackStack() },
                onContinue = onOtpContinue,
                onEditPhoneNumberClicked = { navController.navigate(IdVerificationPhoneNumberOTPEditScreenData.route) },
                onNavigateToClientService = onClose,
                onError = onError
            )
        }
        // The shared ViewModel comes from the "IdVerification" entry, which this graph does not
        // declare. The lookup therefore only works when that route is already on the back stack
        // beneath this graph; otherwise getBackStackEntry throws.
        composable(IdVerificationPhoneNumberOTPEditScreenData.route) {
            val parentViewModel: IdVerificationViewModel =
                hiltViewModel(
                    viewModelStoreOwner = remember(
                        it
                    ) { navController.getBackStackEntry("IdVerification") })
            // InputPhoneViewModel belongs to this entry alone. Confirming an edit pops back to the
            // OTP screen, so shared data must pass through parentViewModel.
            val viewModel = hiltViewModel<InputPhoneViewModel>()
            IdVerificationPhoneNumberOTPEditScreen(
                sharedViewModel = parentViewModel,
                viewModel = viewModel,
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onClose,
                onContinue = { navController.popBackStack() },
                onError = onError
            )
        }
        // Popping to the intro route with inclusive = false removes the error and waiting entries
        // but keeps intro. Both back and retry return the user to the intro screen, where the
        // shared ViewModel is still alive.
        composable("id_verification_alt_identification_scan_error") { backStackEntry ->
            val navigateBack: () -> Unit = { navController.popBackStack(IdVerificationAlternativeBiometricIntroScreenData.route, false) }
            GenericErrorScreen(
                message = stringResource(id = R.string.generic_error_retry_message),
                navigateBack = navigateBack,
                retry = navigateBack,
            )
        }
    }
}
