package com.webank.common_ui_compose.navigation.directions.mainapp

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * The main app, on the app's root navigation.
 */
object MainAppNavigation : NavigationDestination {
    override val route = "main_app_route"
}
