/*
 * Shows the recovery success screen for one back-stack entry, getting the recovery view model from
 * the controller and that entry, and wrapping the caller's onContinue in a remembered callback.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composer
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceSuccessScreen
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

class RecoveryNewDeviceSuccessDestination(private val navController : androidx.navigation.NavHostController, private val onContinue : () -> Unit) {
  @androidx.compose.runtime.Composable
  operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
    val viewModel: AccountRecoveryNewDeviceViewModel = navController.getAccountRecoveryNewDeviceViewModel(backStackEntry)

    // Remembered callback, recreated only when onContinue changes
    val continueAction = androidx.compose.runtime.remember(onContinue) {
      RecoveryNewDeviceSuccessContinue(
        onContinue = onContinue,
      )
    }

    // Continuing from success only runs the caller's onContinue, and this class starts no
    // navigation itself because the controller is used only for the view model lookup.
    RecoveryNewDeviceSuccessScreen(
        viewModel = viewModel,
        onContinue = continueAction,
    )
  }
}
