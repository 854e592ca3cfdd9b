/*
 * Builds the biometric setup screen for new-device recovery, where the shared view model also acts
 * as the biometrics handler and each outcome maps to a navigation: back pops the stack, next opens
 * the success screen, and a used passcode opens the passcode error screen.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceBiometricScreen
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

class RecoveryNewDeviceBiometricDestination(private val navController : androidx.navigation.NavHostController, private val onBack : () -> Unit, private val onError : (kotlin.Exception) -> Unit) {
  @androidx.compose.runtime.Composable
  operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
    val viewModel: AccountRecoveryNewDeviceViewModel = navController.getAccountRecoveryNewDeviceViewModel(backStackEntry)
    
    // onNavigateToClientService receives the caller's onBack unchanged, so this destination does
    // no navigation of its own for it.
    RecoveryNewDeviceBiometricScreen(
        viewModel = viewModel,
        biometricsHandler = viewModel,
        navigateBack =         RecoveryNewDeviceBiometricBack(
        navController = navController,
    ),
        onNavigateToClientService = onBack,
        navigateNext =         RecoveryNewDeviceBiometricNext(
        navController = navController,
    ),
        onError = onError,
        onUsedPassCode =         RecoveryNewDeviceBiometricUsedPassCode(
        navController = navController,
    ),
    )
  }
}
