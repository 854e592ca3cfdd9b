/*
 * Back action for the biometric setup screen; it pops only the top entry.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

class NavLambda13_1(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    navController.popBackStack()
  }
}
