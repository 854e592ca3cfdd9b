/*
 * Names the base route of the offer display screen, to which the offer-name segment is appended.
 */
package com.webank.ui.account.screen.changeoffer

import com.webank.common_ui_compose.model.NavigationDestination

object DisplayOfferNavigation: NavigationDestination {
    override val route = "display_offer_route"
}
