package com.webank.ui.acquisition.screen.recovery.newdevice

class RecoveryErrorPasscodeBack(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    // Cancelling from the passcode error screen only calls popBackStack on the controller.
    navController.popBackStack()
  }
}
