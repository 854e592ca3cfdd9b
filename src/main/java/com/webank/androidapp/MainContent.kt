/*
 * Composes the main screen. The navigation graph is built from the view model's authentication
 * controller, navigator and environment. Beside it sits an event listener that reacts to service
 * availability, forced upgrade, navigation and message events.
 */
package com.webank.androidapp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeState
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityState

class MainContent(

    private val navController: NavHostController,

    private val viewModel: HomeViewModel,

    private val serviceAvailabilityState: State<ServiceAvailabilityState>,

    private val forceUpgradeState: State<ForceUpgradeState>

) {

    @Composable

    operator fun invoke() {

        // Analytics events from the navigation graph go through an EventTagTracker bound to this
        // view model.
        AppNavigation(

            navController,

            viewModel.authenticationController,

            viewModel.navigator,

            viewModel.environment,

            EventTagTracker(viewModel)

        )

        // Both State values are read here, so a change in availability or upgrade state recomposes
        // the listener. Its landing-page callback goes to the view model.
        EventListener(

            serviceAvailabilityState.value,

            forceUpgradeState.value,

            viewModel.navigationEvents,

            viewModel.messageEvent,

            navController,

            NavigateToLandingPage(viewModel)

        )

    }

}
