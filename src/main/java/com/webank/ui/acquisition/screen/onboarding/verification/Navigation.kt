/*
 * Registers a nested navigation graph, routed as "IdVerification", that takes the user from a
 * cover screen through consent, name entry, phone entry and terms to a bridge screen. Side
 * branches lead to an alternative identification screen, a partnership journey and an abort
 * dialog. Most destinations look up their view model against the back stack entry of this parent
 * graph, so screens share one IdVerificationViewModel for as long as the graph stays on the back
 * stack. Leaving the flow is handed to the caller's callbacks, except the abort dialog, which pops
 * back to the landing page itself.
 */
package com.webank.ui.acquisition.screen.onboarding.verification

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.analytics.core.model.screen.AcquisitionVerificationScreenTag
import com.webank.ui.acquisition.dialog.RegistrationAbortDialog
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationAltIdentificationScreen
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationAltIdentificationScreenData
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationPartnershipScreenData
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.addAlternativeIdVerificationNavigation
import com.webank.ui.acquisition.screen.onboarding.verification.idnowbridgescreen.IdVerificationBridgeScreen
import com.webank.ui.acquisition.screen.onboarding.verification.idnowbridgescreen.IdVerificationIdNowBridgeNavigation
import com.webank.ui.acquisition.screen.onboarding.verification.inputname.IdVerificationInputNameScreen
import com.webank.ui.acquisition.screen.onboarding.verification.inputname.IdVerificationInputNameScreenData
import com.webank.ui.acquisition.screen.onboarding.verification.phone.IdVerificationInputPhone
import com.webank.ui.acquisition.screen.onboarding.verification.phone.IdVerificationInputPhoneScreenData
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel
import com.webank.utils.IntentUtils

/**
 * The caller's callbacks are passed through rather than handled here: onExit serves as the
 * client-service and close action, onCancel runs when the bridge screen finishes and on OTP
 * continue, onFinish runs on decline in the alternative journey, and onError is forwarded to each
 * screen that reports failures.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun NavGraphBuilder.addIdVerificationNavigation(
    navController: NavHostController,
    onExit: () -> Unit,
    onCancel: () -> Unit,
    onFinish: () -> Unit,
    onError: (Exception) -> Unit,

    ) {
    // The graph route "IdVerification" must match the literal passed to every getBackStackEntry
    // call below; if they differ, getBackStackEntry throws IllegalArgumentException because no
    // such entry is on the back stack.
    navigation(
        startDestination = IdVerificationCoverScreenData.route,
        route = "IdVerification",
    ) {
        composable(route = IdVerificationCoverScreenData.route) {
            // The lookup is remembered per destination entry, and the view model is scoped to the
            // parent graph entry, so state set on one screen is still there when the user moves to
            // the next or comes back.
            val entry = remember(it) { navController.getBackStackEntry("IdVerification") }
            val idVerificationViewModel = hiltViewModel<IdVerificationViewModel>(entry)
            IdVerificationCoverScreen(
                startVerification = {
                    navController.navigate(IdVerificationConsentScreenData.route)
                },
                trackCoverScreen = {
                    idVerificationViewModel.trackScreen(AcquisitionVerificationScreenTag.VerificationCover)
                },
                trackCoverStart = {
                    idVerificationViewModel.trackEvent(VerificationEventTag.VerificationCoverStart, null)
                },
            )
        }

        composable(IdVerificationConsentScreenData.route) {
            val entry = remember(it) { navController.getBackStackEntry("IdVerification") }
            val idVerificationViewModel = hiltViewModel<IdVerificationViewModel>(entry)

            val context = LocalContext.current
            // The privacy policy link opens the URL held in the shared view model's configValue.
            IdVerificationConsentScreen(
                viewModel = idVerificationViewModel,
                navigateBack = {
                    navController.popBackStack()
                },
                onNavigateToClientService = onExit,
                onAccept = {
                    navController.navigate(IdVerificationInputNameScreenData.route)
                },
                onCancel = {
                    if (it) navController.navigate(IdVerificationAltIdentificationScreenData.route)
                },
                onOpenPrivacyPolicy = { IntentUtils.openUrl(context, idVerificationViewModel.configValue) },
                onError = onError,
            )
        }

        composable(IdVerificationAltIdentificationScreenData.route) {
            val entry = remember(it) { navController.getBackStackEntry("IdVerification") }
            val idVerificationViewModel = hiltViewModel<IdVerificationViewModel>(entry)
            // Both navigateBack and onCancel pop this screen. Closing from the top bar opens the
            // abort dialog as a dialog destination layered over this screen.
            IdVerificationAltIdentificationScreen(
                viewModel = idVerificationViewModel,
                navigateBack = {
                    navController.popBackStack()
                },
                onCloseTopBar = {
                    navController.navigate("id_verification_abort_dialog_route")
                },
                onAccept = {
                    navController.navigate(IdVerificationInputNameScreenData.route)
                },
                onCancel = { navController.popBackStack() },
                onError = onError,
            )
        }

        composable(IdVerificationInputNameScreenData.route) {
            val entry = remember(it) { navController.getBackStackEntry("IdVerification") }
            val idVerificationViewModel = hiltViewModel<IdVerificationViewModel>(entry)
            // onContinue stores the entered data in identityUpdateData on the shared view model
            // before navigating. The phone screen gets the same view model instance, so the value
            // is already set when it composes.
            IdVerificationInputNameScreen(
                navigateBack = {
                    navController.popBackStack()
                },
                onNavigateToClientService = onExit,
                onContinue = {
                    idVerificationViewModel.identityUpdateData.value = it
                    navController.navigate(IdVerificationInputPhoneScreenData.route)
                },
                onError = onError,
            )
        }

        composable(IdVerificationInputPhoneScreenData.route) {
            val entry = remember(it) { navController.getBackStackEntry("IdVerification") }
            val idVerificationViewModel = hiltViewModel<IdVerificationViewModel>(entry)

            // The phone screen can branch two ways: to the terms screen on the main path, or to
            // the partnership screen of the alternative journey.
            IdVerificationInputPhone(
                sharedViewModel = idVerificationViewModel,
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onExit,
                onContinue = { navController.navigate(IdVerificationTermsPrivacyScreenData.route) },
                onContinueAlternativeJourney = { navController.navigate(IdVerificationPartnershipScreenData.route) },
                onError = onError,
            )
        }

        composable(IdVerificationTermsPrivacyScreenData.route) {
            val entry = remember(it) { navController.getBackStackEntry("IdVerification") }
            // TermsPrivacyViewModel is a separate view model from IdVerificationViewModel, but it
            // is scoped to the same graph entry, so it also lasts as long as the flow.
            val termsPrivacyViewModel = hiltViewModel<TermsPrivacyViewModel>(entry)
            IdVerificationTermsPrivacyScreen(
                viewModel = termsPrivacyViewModel,
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onExit,
                onContinue = {
                    navController.navigate(IdVerificationIdNowBridgeNavigation.route)
                },
                onError = onError,
            )
        }
        composable(IdVerificationIdNowBridgeNavigation.route) {
            // Remembering the wrapper keyed on onCancel gives the bridge screen the same lambda
            // instance across recompositions until the caller supplies a new onCancel.
            val onBridgeFinish = remember(onCancel) { { onCancel() } }
            IdVerificationBridgeScreen(onContinue = onBridgeFinish)
        }

        dialog(route = "id_verification_abort_dialog_route") {
            // The first action pops back to the landing page and keeps it (inclusive is false),
            // which drops the whole flow. The second action dismisses only the dialog. If the
            // landing route is not on the back stack, the first pop does nothing.
            RegistrationAbortDialog(
                { navController.popBackStack(LandingPageScreenData.route, false) },
                { navController.popBackStack() },
            )
        }

        // The alternative destinations are added inside this nested graph, so they sit under the
        // same "IdVerification" parent entry and can reach the graph-scoped view models.
        addAlternativeIdVerificationNavigation(
            navController = navController,
            onClose = onExit,
            onOtpContinue = onCancel,
            onDecline = onFinish,
            onError = onError,
        )
    }
}
