/*
 * Moves from biometric setup to the recovery success screen by navigating the controller to its
 * route.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryNewDeviceSuccessScreenData

class RecoveryNewDeviceBiometricNext(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    navController.navigate(route = RecoveryNewDeviceSuccessScreenData.route)
  }
}
