package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryIDCheckFailureScreen

class NavLambda12(private val navController : androidx.navigation.NavHostController, private val onError : (Exception) -> Unit) : Function3<androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer?, Int, Unit> {
  override fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry, composer: androidx.compose.runtime.Composer?, changed: Int) {
    // Cancel and start-over both call q on the controller, and onBackStartOver does nothing. The
    // view model is fetched inline because none of these callbacks reads it.
    RecoveryIDCheckFailureScreen(
        accountRecoveryNewDeviceViewModel = getAccountRecoveryNewDeviceViewModel(
        navController = navController,
        backStackEntry = backStackEntry,
        composer = composer,
    ),
        onCancel =         NavLambda12_1(
        navController = navController,
    ),
        onStartOver =         NavLambda12_2(
        navController = navController,
    ),
        onBackStartOver =         NavLambda12_3,
        onError = onError,
        composer = composer,
        changed = 3080,
    )
  }
}
