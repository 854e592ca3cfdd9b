/*
 * Shows or dismisses the force-upgrade screen from a ForceUpgradeState. When invoked, it pushes
 * that screen if a Success state requires an upgrade, and pops it once a Success state no longer
 * does.
 */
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
        if (isAppForceUpgrade && state.upgradeDetails.hasToUpgrade) {
            // The redirect fires only from the landing or journey summary route, so any other
            // current screen is left alone.
            if (navController.currentBackStackEntry?.destination?.route == LandingPageScreenData.route || navController.currentBackStackEntry?.destination?.route == JourneySummaryScreenData.route) {
                navController.navigate("force_upgrade_screen_route")
            }
        } else if (navController.currentBackStackEntry?.destination?.route == "force_upgrade_screen_route" && isAppForceUpgrade
            && !state.upgradeDetails.hasToUpgrade
        ) {
            // Non-Success states fail both branches, so the upgrade screen stays until a Success
            // state arrives.
            navController.popBackStack()
        }
    }
}
