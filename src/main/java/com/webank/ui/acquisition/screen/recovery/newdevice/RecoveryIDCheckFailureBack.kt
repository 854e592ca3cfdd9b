package com.webank.ui.acquisition.screen.recovery.newdevice

class RecoveryIDCheckFailureBack(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    // The back action has the same body as RecoveryIDCheckFailureClose.
    navController.popBackStack()
  }
}
