/*
 * Holds the fixed route and destination strings for the inbound mobility screen; its graph
 * registers under route.
 */
package com.webank.ui.account.screen.inboundmobility.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object InboundMobilityNavigation : NavigationDestination {
    override val route: String
        get() = "inbound_mobility_route"
    override val destination: String
        get() = "inbound_mobility_destination"
}
