/*
 * Builds the nested "recovery" navigation graph for resetting a forgotten passcode, starting at
 * the forget-passcode screen. From there it moves through security questions, new passcode,
 * confirmation of that passcode, biometrics, and then either a confirmation screen or a
 * used-passcode error screen. Screens after the first share one AccountRecoveryViewModel scoped to
 * the graph entry. Earlier screens write knowledgeFactor and recoveryPasscode into it, and the
 * biometric and confirmation screens receive that same instance. The caller's onConfirmed,
 * onComplete and onError callbacks are the ways out of the flow.
 */
package com.webank.ui.acquisition.screen.recovery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.webank.ui.acquisition.screen.recovery.account.composable.ConfirmationScreen
import com.webank.ui.acquisition.screen.recovery.account.composable.ConfirmationScreenData
import com.webank.ui.acquisition.screen.recovery.account.composable.RecoveryErrorPasscodeScreen
import com.webank.ui.acquisition.screen.recovery.account.composable.RecoveryErrorPasscodeScreenData
import com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.biometric.RecoveryBiometricScreen
import com.webank.ui.acquisition.screen.recovery.biometric.RecoveryBiometricScreenData
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.composable.ConfirmNewPasscodeRecoveryScreenData
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.composable.ConfirmNewPasscodeRecoveryScreen
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.composable.ForgetPasscodeScreen
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.composable.ForgetPasscodeScreenData
import com.webank.ui.acquisition.screen.recovery.newpasscode.composable.NewPasscodeRecoveryScreen
import com.webank.ui.acquisition.screen.recovery.newpasscode.composable.NewPasscodeRecoveryScreenData
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.composable.VerifySecurityQuestionsScreen
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.composable.VerifySecurityQuestionsScreenData
import com.webank.common_ui_compose.ui.screens.GenericErrorScreenData

// Shares the view model scoped to the "recovery" graph entry between the screens of the flow.
@Composable
fun accountRecoveryViewModel(
    controller: NavHostController,
    entry: NavBackStackEntry
): AccountRecoveryViewModel {
    // getBackStackEntry throws if no "recovery" entry is on the back stack, so this must only be
    // called from destinations inside that graph. Keying remember on entry looks the parent up
    // once per screen entry.
    val parentEntry = remember(entry) {
        controller.getBackStackEntry("recovery")
    }
    // Because the owner is the graph entry and not the screen entry, every screen gets the same
    // instance for as long as the graph stays on the back stack.
    return hiltViewModel(parentEntry)
}

/**
 * onConfirmed ends the flow from the confirmation screen. onComplete is the exit for client
 * service and for forgotten questions. onError receives exceptions from the biometric step.
 */
fun NavGraphBuilder.addAccountRecoveryNavigation(
    navController: NavHostController,
    onConfirmed: () -> Unit,
    onComplete: () -> Unit,
    onError: (error: Exception) -> Unit
) {

    // Navigating to "recovery" opens ForgetPasscodeScreenData.route, and that graph entry is the
    // owner of the shared view model.
    navigation(
        startDestination = ForgetPasscodeScreenData.route,
        route = "recovery",
    ) {
        // This screen and the screen view models below come from plain hiltViewModel(), so they
        // are scoped to their own entry and are not the shared one.
        composable(ForgetPasscodeScreenData.route) {
            ForgetPasscodeScreen(
                viewModel = hiltViewModel(),
                closeTopBar = { navController.popBackStack() },
                navigateNext = { navController.navigate(VerifySecurityQuestionsScreenData.route) },
            )
        }

        composable(VerifySecurityQuestionsScreenData.route) { entry ->
            val accountRecoveryViewModel = accountRecoveryViewModel(navController, entry)
            // The update token from the answered questions is stored on the shared view model for
            // later steps. A null token is stored as an empty string, so the field is never
            // assigned null.
            VerifySecurityQuestionsScreen(
                viewModel = hiltViewModel(),
                navigateBack = { navController.popBackStack() },
                navigateNext = {
                    accountRecoveryViewModel.knowledgeFactor = it.updateToken ?: ""
                    navController.navigate(NewPasscodeRecoveryScreenData.route)
                },
                onNavigateToClientService = { },
                onError = { navController.navigate(GenericErrorScreenData.route) },
                onForgetQuestion = { onComplete() }
            )
        }

        composable(NewPasscodeRecoveryScreenData.route) {
            // The chosen passcode is not stored here. It travels to the confirm screen as the path
            // segment filling {new_passcode}.
            NewPasscodeRecoveryScreen(
                viewModel = hiltViewModel(),
                navigateNext = { navController.navigate("${ConfirmNewPasscodeRecoveryScreenData.route}/$it") },
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onComplete
            )
        }

        // The route template must match the string built above, for example "<confirm route>/1234"
        // binds new_passcode to "1234".
        composable(
            route = "${ConfirmNewPasscodeRecoveryScreenData.route}/{new_passcode}",
            arguments = listOf(navArgument("new_passcode") { type = NavType.StringType })
        ) { entry ->
            val viewModel: AccountRecoveryViewModel = accountRecoveryViewModel(navController, entry)
            // Only after confirmation does the passcode reach the shared view model as
            // recoveryPasscode.
            ConfirmNewPasscodeRecoveryScreen(
                viewModel = hiltViewModel(),
                navigateBack = { navController.popBackStack() },
                navigateNext = {
                    viewModel.recoveryPasscode = it
                    navController.navigate(RecoveryBiometricScreenData.route)
                },
                onNavigateToClientService = onComplete
            )
        }

        composable(RecoveryBiometricScreenData.route) { entry ->
            val viewModel: AccountRecoveryViewModel = accountRecoveryViewModel(navController, entry)
            // The shared view model serves both as the screen's view model and as its biometrics
            // handler.
            RecoveryBiometricScreen(
                viewModel = viewModel,
                biometricsHandler = viewModel,
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onComplete,
                navigateNext = {
                    navController.navigate(ConfirmationScreenData.route)
                },
                onError = onError,
                onUsedPassCode = {
                    navController.navigate(RecoveryErrorPasscodeScreenData.route)
                }
            )
        }

        // The confirmation screen reads the same shared instance that earlier steps filled.
        composable(ConfirmationScreenData.route) { entry ->
            val viewModel: AccountRecoveryViewModel = accountRecoveryViewModel(navController, entry)
            ConfirmationScreen(
                viewModel = viewModel,
                onContinue = { onConfirmed() }
            )
        }

        // Continue pops back to the new-passcode screen and keeps it (inclusive false), removing
        // the confirm, biometric and error entries. The user then picks a passcode again while the
        // shared view model keeps its knowledgeFactor.
        composable(RecoveryErrorPasscodeScreenData.route) {
            RecoveryErrorPasscodeScreen(
                onNavigateBack = { navController.popBackStack() },
                onContinue = {
                    navController.popBackStack(NewPasscodeRecoveryScreenData.route, false)
                }
            )
        }

    }
}
