package com.webank.common_ui_compose.navigation.directions.mainapp

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Declares no route or arguments; used only as a NavigationDestination type.
 */
object MainAppNavigation : NavigationDestination
