/*
 * Renders the screen shown once a non-biometric recovery code has been sent and maps its actions
 * to navigation. Back goes up the stack, and "no code received" opens the code-sent customer
 * service screen. Going on to the OTP opens the OTP verification screen.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentScreen
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice.RecoveryCodeSentCustomerServiceScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationScreenData

public class NonBiometricVerificationCodeSentDestination(
  public val navController: NavHostController,
  public val onRetry: () -> Unit,
) {
  @Composable
  public operator fun invoke(navBackStackEntry: NavBackStackEntry) {
    // navigateToCustomerService does no navigation here. It runs the onRetry callback passed in by
    // whoever builds this destination, and the view model comes from hiltViewModel.
    NonBiometricVerificationCodeSentScreen(viewModel =
        hiltViewModel<NonBiometricVerificationCodeSentViewModel>(), navigateBack = {
        navController.navigateUp() }, navigateToCustomerService = onRetry,
        onNoCodeReceived = { navController.navigate(RecoveryCodeSentCustomerServiceScreenData.route)
        }, navigateToOtpScreen = {
        navController.navigate(NonBiometricRecoveryOtpVerificationScreenData.route) })
  }
}
