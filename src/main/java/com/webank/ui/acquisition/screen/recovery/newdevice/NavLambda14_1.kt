/*
 * Back action for the passcode error screen; it pops only the top entry.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

class NavLambda14_1(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    navController.popBackStack()
  }
}
