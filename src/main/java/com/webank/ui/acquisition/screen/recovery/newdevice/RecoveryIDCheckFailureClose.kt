package com.webank.ui.acquisition.screen.recovery.newdevice

class RecoveryIDCheckFailureClose(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    // The cancel action only calls popBackStack on the controller.
    navController.popBackStack()
  }
}
