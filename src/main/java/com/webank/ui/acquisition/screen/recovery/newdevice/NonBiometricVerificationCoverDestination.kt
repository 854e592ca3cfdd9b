/*
 * Renders the cover screen that starts non-biometric verification. Back goes up the stack, and the
 * recovery customer service action opens its own screen. The generic customer service action runs
 * the onBack callback.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverScreen
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice.RecoveryCustomerServiceScreenData

public class NonBiometricVerificationCoverDestination(
  public val navController: NavHostController,
  public val onBack: () -> Unit,
) {
  @Composable
  public operator fun invoke(navBackStackEntry: NavBackStackEntry) {
    // The generic customer service action is wired to the onBack parameter rather than to a route,
    // so its effect depends on the caller.
    NonBiometricVerificationCoverScreen(viewModel =
        hiltViewModel<NonBiometricVerificationCoverViewModel>(), navigateBack = {
        navController.navigateUp() }, navigateToGenericCustomerService = onBack,
        navigateToRecoveryCustomerService = { navController.navigate(RecoveryCustomerServiceScreenData.route)
        })
  }
}
