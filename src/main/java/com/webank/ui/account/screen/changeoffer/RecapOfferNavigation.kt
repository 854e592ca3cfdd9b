/*
 * Names the base route of the recap screen reached from offer display.
 */
package com.webank.ui.account.screen.changeoffer

import com.webank.common_ui_compose.model.NavigationDestination

object RecapOfferNavigation : NavigationDestination {
    override val route = "recap_offer_route"
}
