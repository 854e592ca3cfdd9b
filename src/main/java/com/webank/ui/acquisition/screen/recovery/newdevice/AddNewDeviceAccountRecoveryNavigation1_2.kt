package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceAreYouReallyYouScreen

public class AddNewDeviceAccountRecoveryNavigation1_2(
  public val navController: NavHostController,
  public val onDone: () -> Unit,
) {
  @Composable
  public operator fun invoke(navBackStackEntry: NavBackStackEntry) {
    // The view model is looked up through getAccountRecoveryNewDeviceViewModel with the controller
    // and this entry, just as the consent screen does.
    val viewModel = navController.getAccountRecoveryNewDeviceViewModel(navBackStackEntry)
    // The location-check route gets the view model as well as the controller; the consent route
    // gets only the controller.
    RecoveryNewDeviceAreYouReallyYouScreen(
      viewModel = viewModel,
      navigateToRecoveryLocationCheckScreen = AddNewDeviceAccountRecoveryNavigation1_2_1(viewModel,
          navController),
      onDone = onDone,
      navigateToConsentScreen = AddNewDeviceAccountRecoveryNavigation1_2_2(navController),
    )
  }
}
