/*
 * Sends the user from biometric setup to the passcode error screen when the passcode was already
 * used.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.account.composable.RecoveryNewDeviceErrorPasscodeScreenData

class RecoveryNewDeviceBiometricUsedPassCode(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    navController.navigate(route = RecoveryNewDeviceErrorPasscodeScreenData.route)
  }
}
