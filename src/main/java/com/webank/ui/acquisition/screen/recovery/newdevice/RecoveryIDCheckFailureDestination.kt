package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryIDCheckFailureScreen

class RecoveryIDCheckFailureDestination(private val navController : androidx.navigation.NavHostController, private val onError : (Exception) -> Unit) {
  @androidx.compose.runtime.Composable
  operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
    // Close and back both call popBackStack on the controller, and onLinkClicked does nothing. The
    // view model is fetched inline because none of these callbacks reads it.
    RecoveryIDCheckFailureScreen(
        viewModel = navController.getAccountRecoveryNewDeviceViewModel(backStackEntry),
        onCloseTopBar =         RecoveryIDCheckFailureClose(
        navController = navController,
    ),
        navigateBack =         RecoveryIDCheckFailureBack(
        navController = navController,
    ),
        onLinkClicked =         RecoveryIDCheckFailureLinkNoOp,
        onError = onError,
    )
  }
}
