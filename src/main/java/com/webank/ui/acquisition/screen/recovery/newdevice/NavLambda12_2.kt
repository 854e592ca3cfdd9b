/*
 * Back action for the ID check failure screen; it also pops one entry.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

class NavLambda12_2(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    navController.popBackStack()
  }
}
