/*
 * Continue action from the passcode error screen; it pops back to the new-passcode screen.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newpasscode.composable.NewPasscodeRecoveryNewDeviceScreenData

class RecoveryErrorPasscodeContinue(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    // inclusive = false keeps the new-passcode entry itself, so only the entries above it are
    // removed.
    navController.popBackStack(
      route = NewPasscodeRecoveryNewDeviceScreenData.route,
      inclusive = false,
    )
  }
}
