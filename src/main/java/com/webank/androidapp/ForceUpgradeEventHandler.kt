package com.webank.androidapp

import androidx.navigation.NavHostController
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeState
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData
import com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryScreenData

class ForceUpgradeEventHandler(
    private val state: ForceUpgradeState,
    private val navController: NavHostController,
) {
    operator fun invoke() {
        val isAppForceUpgrade = state is ForceUpgradeState.Success
        // Only a Success state that requires an upgrade redirects. Other states never navigate.
        if (isAppForceUpgrade && (state as ForceUpgradeState.Success).upgradeDetails.required) {
            // The redirect applies only from the landing or journey summary routes.
            if (navController.g()?.b?.i == LandingPageScreenData.route || navController.g()?.b?.i == JourneySummaryScreenData.route) {
                navController.p("force_upgrade_screen_route")
            }
        } else if (navController.g()?.b?.i == "force_upgrade_screen_route" && isAppForceUpgrade
            && !(state as ForceUpgradeState.Success).upgradeDetails.required
        ) {
            // Leaves the upgrade screen once an upgrade is no longer required.
            navController.r()
        }
    }
}
