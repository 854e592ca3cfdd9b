/*
 * Builds the ID-check waiting screen for new-device recovery, wiring its close action to
 * RecoveryIDCheckWaitingClose and its continue action to RecoveryIDCheckWaitingContinue, while
 * errors go straight to the caller's onError.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryIDCheckWaitingScreen
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

class RecoveryIDCheckWaitingDestination(private val navController : androidx.navigation.NavHostController, private val onError : (Exception) -> Unit) {
  @androidx.compose.runtime.Composable
  operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
    // The view model is fetched once and shared. RecoveryIDCheckWaitingContinue must read
    // forgotPasscodeRecoveryFlow from the same instance the waiting screen uses.
    val viewModel: AccountRecoveryNewDeviceViewModel = navController.getAccountRecoveryNewDeviceViewModel(backStackEntry)
    
    // New callback instances are created each time this composable runs; the close action needs
    // only the controller.
    RecoveryIDCheckWaitingScreen(
        viewModel = viewModel,
        onCloseTopBar =         RecoveryIDCheckWaitingClose(
        navController = navController,
    ),
        onContinue =         RecoveryIDCheckWaitingContinue(
        viewModel = viewModel,
        navController = navController,
    ),
        onError = onError,
    )
  }
}
