/*
 * Holds the fixed route string that registers the card insurance details destination.
 */
package com.webank.ui.credit.navigation

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Transition for the [CardInsuranceDetailsScreen].
 */
object CardInsuranceDetailsNavigation: NavigationDestination {
    override val route = "card_insurance_details_route"
}
