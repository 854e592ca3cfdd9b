/*
 * Adds the force-upgrade screen to a navigation graph under a route that the caller supplies.
 */
package com.webank.androidapp.ui.screen.forceupdate

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.common_ui_compose.model.NavigationDestination

internal object ForceUpgradeNavigation : NavigationDestination {
}

/**
 * The caller picks the route string, and the screen's ViewModel comes from Hilt through the
 * default parameter.
 */
internal fun NavGraphBuilder.forceUpgradeNavigation(route: String) {
    composable(route = route) {
        ForceUpgradeScreen()
    }
}
