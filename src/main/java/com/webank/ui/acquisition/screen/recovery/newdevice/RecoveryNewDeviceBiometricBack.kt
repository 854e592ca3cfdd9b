package com.webank.ui.acquisition.screen.recovery.newdevice

class RecoveryNewDeviceBiometricBack(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    // Cancelling biometric setup only calls popBackStack on the controller.
    navController.popBackStack()
  }
}
