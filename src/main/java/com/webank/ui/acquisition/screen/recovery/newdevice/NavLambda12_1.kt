/*
 * Close action for the ID check failure screen; it pops only the top entry.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

class NavLambda12_1(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    navController.popBackStack()
  }
}
