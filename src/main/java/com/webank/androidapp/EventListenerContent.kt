/*
 * Packages the inputs an EventListener composable needs into an object that can itself be used as
 * a composable lambda, so the listener can be passed around as content. Each invocation forwards
 * the stored values unchanged.
 */
package com.webank.androidapp

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeState
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityState
import com.webank.core.NavigationEvent
import com.webank.utils.SingleLiveEvent
import kotlinx.coroutines.flow.Flow

class EventListenerContent(
    private val serviceAvailabilityState: ServiceAvailabilityState,
    private val forceUpgradeState: ForceUpgradeState,
    private val navigationEvents: Flow<NavigationEvent>,
    private val event: SingleLiveEvent<String>,
    private val navController: NavHostController,
    private val onAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Two arguments change name here: navigationEvents is passed as flow, and the caller's
        // onAction becomes onClose.
        EventListener(
            serviceAvailabilityState = serviceAvailabilityState,
            forceUpgradeState = forceUpgradeState,
            flow = navigationEvents,
            event = event,
            navController = navController,
            onClose = onAction
        )
    }
}
