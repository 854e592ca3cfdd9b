/*
 * Holds the route strings and argument key names for the contract-signing and confirmation steps
 * of the offer-change flow.
 */
package com.webank.ui.account.screen.changeoffer

import com.webank.common_ui_compose.model.NavigationDestination

internal object ChangeOfferContractNavigation: NavigationDestination {
    override val route = "change_offer_contract_route"
    const val confirmationRoute = "confirmation_offer_route"
}

const val CurrentOfferArg = "CURRENT_OFFER"
const val NewOfferArg = "NEW_OFFER"
const val ActivationImmediatelyArg = "ACTIVATION_IMMEDIATELY"
