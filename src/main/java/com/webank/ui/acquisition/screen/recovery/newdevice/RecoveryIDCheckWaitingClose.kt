/*
 * Close action for the ID-check waiting screen; it pops every entry above the landing page, so the
 * landing page ends up on top.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import com.webank.ui.acquisition.screen.landing.LandingPageScreenData

class RecoveryIDCheckWaitingClose(private val navController : androidx.navigation.NavHostController) : Function0<Unit> {
  override fun invoke() {
    navController.popBackStack(
      route = LandingPageScreenData.route,
      inclusive = false,
    )
  }
}
