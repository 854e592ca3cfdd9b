package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryConsentRefusalScreen

/**
 * Content for the consent refusal destination. The view model comes from
 * getAccountRecoveryNewDeviceViewModel for this entry, and the leave and choose actions become
 * navigation callbacks built here.
 */
class NavLambda10(private val navController : androidx.navigation.NavHostController) : Function3<androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer?, Int, Unit> {
  override fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry, composer: androidx.compose.runtime.Composer?, changed: Int) {
    RecoveryConsentRefusalScreen(
        accountRecoveryNewDeviceViewModel = getAccountRecoveryNewDeviceViewModel(
        navController = navController,
        backStackEntry = backStackEntry,
        composer = composer,
    ),
        onLeave =         NavLambda10_1(
        navController = navController,
    ),
        onChoose =         NavLambda10_2(
        navController = navController,
    ),
        composer = composer,
        changed = 8,
    )
  }
}
