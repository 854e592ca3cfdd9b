/*
 * Renders the recovery customer service screen, whose only action, back, navigates up.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice.RecoveryCustomerServiceScreen

public class RecoveryCustomerServiceDestination(
  public val navController: NavHostController,
) {
  @Composable
  public operator fun invoke(navBackStackEntry: NavBackStackEntry) {
    // The screen is given no view model here, only the back action.
    RecoveryCustomerServiceScreen(navigateBack = { navController.navigateUp() })
  }
}
