/*
 * Names the settings home destination by its fixed route.
 */
package com.webank.ui.acquisition.screen.profile

import com.webank.common_ui_compose.model.NavigationDestination

object ProfileSettingsNavigation : NavigationDestination {
    override val route: String
        get() = "settings_screen_route"

    /**
     * Returns the bare route; arg is not used.
     */
    fun createNavParams(arg: Params): String {
        return route
    }
}
