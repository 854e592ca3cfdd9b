package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryConsentRefusalScreen
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData

/**
 * Content for the consent refusal destination. The view model comes from
 * getAccountRecoveryNewDeviceViewModel for this entry, back returns to the
 * previous screen and continue returns to the landing page.
 */
class RecoveryConsentRefusalDestination(private val navController : androidx.navigation.NavHostController) {
  @androidx.compose.runtime.Composable
  operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
    RecoveryConsentRefusalScreen(
        viewModel = navController.getAccountRecoveryNewDeviceViewModel(backStackEntry),
        navigateBack = { navController.popBackStack() },
        onContinue = { navController.popBackStack(LandingPageScreenData.route, false) },
    )
  }
}
