/*
 * Content for the passcode error destination: it uses no view model and no entry data. Back pops
 * one entry, and continue returns to the new passcode setup screen.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.account.composable.RecoveryErrorPasscodeScreen

class NavLambda14(private val navController : androidx.navigation.NavHostController) {
  @androidx.compose.runtime.Composable
  operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
    RecoveryErrorPasscodeScreen(
        onNavigateBack =         NavLambda14_1(
        navController = navController,
    ),
        onContinue =         NavLambda14_2(
        navController = navController,
    ),
    )
  }
}
