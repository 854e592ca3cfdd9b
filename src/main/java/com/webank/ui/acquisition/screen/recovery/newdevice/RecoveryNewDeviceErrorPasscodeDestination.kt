/*
 * Shows the shared recovery passcode error screen, attaching RecoveryErrorPasscodeBack and
 * RecoveryErrorPasscodeContinue, which both receive the controller passed to this destination.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.account.composable.RecoveryErrorPasscodeScreen

class RecoveryNewDeviceErrorPasscodeDestination(private val navController : androidx.navigation.NavHostController) {
  @androidx.compose.runtime.Composable
  operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
    RecoveryErrorPasscodeScreen(
        onNavigateBack =         RecoveryErrorPasscodeBack(
        navController = navController,
    ),
        onContinue =         RecoveryErrorPasscodeContinue(
        navController = navController,
    ),
    )
  }
}
