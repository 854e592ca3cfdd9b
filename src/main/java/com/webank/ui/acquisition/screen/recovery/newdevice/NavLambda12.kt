/*
 * Content for the ID check failure destination: it gets the recovery view model for this entry and
 * passes it to the failure screen. Closing and going back each pop one entry, a link click does
 * nothing, and errors go to the caller's onError.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryIDCheckFailureScreen

class NavLambda12(private val navController : androidx.navigation.NavHostController, private val onError : (Exception) -> Unit) {
  @androidx.compose.runtime.Composable
  operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
    RecoveryIDCheckFailureScreen(
        viewModel = navController.getAccountRecoveryNewDeviceViewModel(backStackEntry),
        onCloseTopBar =         NavLambda12_1(
        navController = navController,
    ),
        navigateBack =         NavLambda12_2(
        navController = navController,
    ),
        onLinkClicked =         NavLambda12_3,
        onError = onError,
    )
  }
}
