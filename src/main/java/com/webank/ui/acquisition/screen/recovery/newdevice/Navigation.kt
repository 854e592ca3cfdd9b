/*
 * Registers a nested navigation graph under the route "recovery_new_device" that starts at the
 * verify-account screen. Each screen route maps to a destination object, which is built with the
 * nav controller and whichever of the caller's onContinue, onDone and onError callbacks it takes,
 * then invoked with the back stack entry. getAccountRecoveryNewDeviceViewModel scopes one
 * AccountRecoveryNewDeviceViewModel to the graph's own entry, so values the forgot-passcode screen
 * writes there stay readable on later screens in the graph. Two routes carry a string path
 * argument: the account email for security questions and the new passcode for confirmation.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.webank.ui.acquisition.screen.recovery.forgotpasscode.composable.ForgetPasscodeScreen
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel.ForgotPasscodeViewModel
import com.webank.ui.acquisition.screen.recovery.account.composable.RecoveryNewDeviceErrorPasscodeScreenData
import com.webank.ui.acquisition.screen.recovery.account.composable.VerifyAccountScreenData
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.composable.ConfirmNewPasscodeRecoveryNewDeviceScreenData
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.composable.ForgetPasscodeScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryAreYouReallyYouScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryConsentRefusalScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryConsentScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryIDCheckFailureScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryIDCheckWaitingScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceBiometricScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceSuccessScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.ui.acquisition.screen.recovery.newpasscode.composable.NewPasscodeRecoveryNewDeviceScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice.RecoveryCodeSentCustomerServiceScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice.RecoveryCustomerServiceScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice.RecoveryInvalidOtpCustomerServiceScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationScreenData
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.composable.VerifySecurityQuestionsScreenData

// View model shared by all screens of the "recovery_new_device" graph, scoped to the graph's back stack entry.
@Composable
fun NavHostController.getAccountRecoveryNewDeviceViewModel(entry: NavBackStackEntry): AccountRecoveryNewDeviceViewModel {
    // The lookup is keyed on entry, so it runs again only when the calling screen's entry changes.
    // getBackStackEntry throws IllegalArgumentException when "recovery_new_device" is not on the
    // back stack, so this must be called from a destination inside this graph.
    val parentEntry = remember(entry) {
        this.getBackStackEntry("recovery_new_device")
    }
    // Passing the parent entry as owner makes every caller in the graph receive the same instance
    // for as long as the graph stays on the back stack; a plain hiltViewModel() would give each
    // screen its own copy.
    return hiltViewModel(parentEntry)
}

/**
 * These opt-in markers carry over to any caller, which must opt in as well.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun NavGraphBuilder.addNewDeviceAccountRecoveryNavigation(
    navController: NavHostController,
    onContinue: () -> Unit,
    onDone: () -> Unit,
    onError: (Exception) -> Unit
) {
    // The start destination is what opens when something navigates to "recovery_new_device", and
    // every route registered below must be unique within the graph.
    navigation(
        startDestination = VerifyAccountScreenData.route,
        route = "recovery_new_device"
    ) {
        // Each lambda builds a fresh destination object whenever it runs and passes it the current
        // back stack entry as it.
        composable(VerifyAccountScreenData.route) {
            VerifyAccountDestination(navController)(it)
        }
        composable(RecoveryAreYouReallyYouScreenData.route) {
            RecoveryAreYouReallyYouDestination(navController, onDone)(it)
        }
        composable(RecoveryConsentScreenData.route) {
            RecoveryConsentDestination(navController, onDone, onError)(it)
        }
        composable(NonBiometricVerificationCoverScreenData.route) {
            NonBiometricVerificationCoverDestination(navController, onDone)(it)
        }
        composable(RecoveryCustomerServiceScreenData.route) {
            RecoveryCustomerServiceDestination(navController)(it)
        }
        composable(NonBiometricVerificationCodeSentScreenData.route) {
            NonBiometricVerificationCodeSentDestination(navController, onDone)(it)
        }
        composable(RecoveryCodeSentCustomerServiceScreenData.route) {
            RecoveryCodeSentDestination(navController)(it)
        }
        composable(NonBiometricRecoveryOtpVerificationScreenData.route) {
            NonBiometricOtpVerificationDestination(navController, onDone, onError)(it)
        }
        composable(RecoveryInvalidOtpCustomerServiceScreenData.route) {
            RecoveryInvalidOtpDestination(navController)(it)
        }
        composable(RecoveryConsentRefusalScreenData.route) {
            RecoveryConsentRefusalDestination(navController)(it)
        }
        composable(RecoveryIDCheckWaitingScreenData.route) {
            RecoveryIDCheckWaitingDestination(navController, onError)(it)
        }
        composable(RecoveryIDCheckFailureScreenData.route) {
            RecoveryIDCheckFailureDestination(navController, onError)(it)
        }
        composable(RecoveryNewDeviceBiometricScreenData.route) {
            RecoveryNewDeviceBiometricDestination(navController, onDone, onError)(it)
        }
        composable(RecoveryNewDeviceErrorPasscodeScreenData.route) {
            RecoveryNewDeviceErrorPasscodeDestination(navController)(it)
        }
        composable(RecoveryNewDeviceSuccessScreenData.route) {
            // This is the only destination given onContinue; the others receive onDone, onError or
            // neither.
            RecoveryNewDeviceSuccessDestination(navController, onContinue)(it)
        }
        composable(route = ForgetPasscodeScreenData.route) { entry ->
            val viewModel = navController.getAccountRecoveryNewDeviceViewModel(entry)
            // Called without an owner, this view model is scoped to this screen's own entry and is
            // cleared when the screen is popped, unlike the graph-wide model above.
            val forgotPasscodeViewModel: ForgotPasscodeViewModel = hiltViewModel()
            ForgetPasscodeScreen(
                viewModel = forgotPasscodeViewModel,
                closeTopBar = { navController.popBackStack() },
                navigateNext = {
                    viewModel.forgotPasscodeRecoveryFlow = true
                    viewModel.savedStateHandle["IS_FORGOT_PASSCODE_RECOVERY_FLOW_KEY"] = true
                    val verifyState = viewModel.verifyAccountFlow.value
                    val emailAddress = verifyState.emailValue
                    navController.navigate("${VerifySecurityQuestionsScreenData.route}/${emailAddress}")
                }
            )
        }

        // The placeholder name must match the navArgument below; navigateNext on the
        // forgot-passcode screen fills it in.
        composable(
            route = "${VerifySecurityQuestionsScreenData.route}/{account_email}",
            arguments = listOf(
                navArgument("account_email") {
                    // With StringType the path segment reaches the destination unparsed, as the
                    // text from the route.
                    type = NavType.StringType
                }
            )
        ) { entry ->
            VerifySecurityQuestionsDestination(navController, onDone)(entry)
        }
        // Unlike the confirm route below, this route carries no argument.
        composable(route = NewPasscodeRecoveryNewDeviceScreenData.route) {
            NewPasscodeRecoveryDestination(navController, onDone)(it)
        }

        // The confirm screen only matches when a passcode segment follows the base route, so
        // navigating to the bare ConfirmNewPasscodeRecoveryNewDeviceScreenData.route does not
        // reach it.
        composable(
            route = "${ConfirmNewPasscodeRecoveryNewDeviceScreenData.route}/{new_passcode}",
            arguments = listOf(
                navArgument("new_passcode") {
                    // The passcode is kept as a string, so any leading zeros stay as typed.
                    type = NavType.StringType
                }
            )
        ) {
            // Like the other destinations, this one gets the entry that carries the new_passcode
            // argument and is given onDone.
            ConfirmNewPasscodeRecoveryDestination(navController, onDone)(it)
        }
    }
}
