/*
 * Renders the non-biometric OTP verification step of new-device account recovery and routes its
 * outcomes. invoke reads shared recovery state through getAccountRecoveryNewDeviceViewModel and
 * passes its user id and identification token to the screen. On success it writes the returned
 * identification factor back into that state, then navigates on. The forgot-passcode flag on that
 * state picks the next route.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceBiometricScreenData
import com.webank.ui.acquisition.screen.recovery.newpasscode.composable.NewPasscodeRecoveryNewDeviceScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationScreen
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationViewModel

class NonBiometricOtpVerificationDestination(
    private val navController: NavHostController,
    private val onDone: () -> Unit,
    private val onError: (Exception) -> Unit,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Later recovery steps can read the identification token from this shared state, so the
        // success callback below updates it here rather than holding it locally.
        val accountRecoveryParentObserver =
            navController.getAccountRecoveryNewDeviceViewModel(backStackEntry)
        // A null identification token reaches the screen as an empty string.
        NonBiometricRecoveryOtpVerificationScreen(
            viewModel = hiltViewModel<NonBiometricRecoveryOtpVerificationViewModel>(),
            userUid = accountRecoveryParentObserver.userUuid,
            identificationToken = accountRecoveryParentObserver.identificationToken ?: "",
            navigateBack = { navController.popBackStack() },
            navigateToCustomerService = onDone,
            onOtpValidationSuccess = { identificationFactor ->
                accountRecoveryParentObserver.identificationToken = identificationFactor
                if (accountRecoveryParentObserver.forgotPasscodeRecoveryFlow) {
                    // In the forgot-passcode flow, recovery goes on to setting a new passcode.
                    navController.navigate(route = NewPasscodeRecoveryNewDeviceScreenData.route)
                } else {
                    // Otherwise recovery goes on to the biometric step for the new device.
                    navController.navigate(route = RecoveryNewDeviceBiometricScreenData.route)
                }
            },
            onError = onError,
        )
    }
}
