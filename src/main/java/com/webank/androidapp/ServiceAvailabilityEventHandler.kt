/*
 * Shows or dismisses the service-availability screen from a ServiceAvailabilityState. When
 * invoked, it pushes that screen if a Success state reports the service unavailable, and pops it
 * once a Success state reports it available again.
 */
package com.webank.androidapp

import androidx.navigation.NavHostController
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityState
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData
import com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryScreenData

class ServiceAvailabilityEventHandler(
    private val state: ServiceAvailabilityState,
    private val navController: NavHostController,
) {
    operator fun invoke() {
        val isServiceAvailable = state is ServiceAvailabilityState.Success
        // Despite its name, isServiceAvailable only records that the state is Success. The real
        // availability comes from serviceAvailabilityDetailsUi.
        if (isServiceAvailable && !state.serviceAvailabilityDetailsUi.isServiceAvailable) {
            if (navController.currentBackStackEntry?.destination?.route == LandingPageScreenData.route || navController.currentBackStackEntry?.destination?.route == JourneySummaryScreenData.route) {
                navController.navigate("service_availability_screen_route")
            }
        } else if (navController.currentBackStackEntry?.destination?.route == "service_availability_screen_route" && isServiceAvailable
            && state.serviceAvailabilityDetailsUi.isServiceAvailable
        ) {
            // This pops only when that screen is on top, so it never removes an unrelated
            // destination.
            navController.popBackStack()
        }
    }

}
