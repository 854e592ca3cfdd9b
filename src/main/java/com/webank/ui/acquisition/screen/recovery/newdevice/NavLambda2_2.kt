/*
 * Action that pushes the recovery consent route, leaving the current screen beneath it on the
 * stack.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryConsentScreenData

class NavLambda2_2(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    navController.navigate(route = RecoveryConsentScreenData.route)
  }
}
