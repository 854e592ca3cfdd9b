/*
 * Renders the are-you-really-you step of new-device recovery. Back pops one entry and the client
 * service action runs onDone.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryConsentScreenData

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceAreYouReallyYouScreen

public class RecoveryAreYouReallyYouDestination(
  public val navController: NavHostController,
  public val onDone: () -> Unit,
) {
  @Composable
  public operator fun invoke(navBackStackEntry: NavBackStackEntry) {
    // The view model is fetched through the controller for this entry, the same way the consent,
    // refusal and ID-check failure destinations get theirs.
    val viewModel = navController.getAccountRecoveryNewDeviceViewModel(navBackStackEntry)
    // Continuing opens the consent to the identity check.
    RecoveryNewDeviceAreYouReallyYouScreen(
      viewModel = viewModel,
      navigateBack = { navController.popBackStack() },
      onNavigateToClientService = onDone,
      onContinue = { navController.navigate(RecoveryConsentScreenData.route) },
    )
  }
}
