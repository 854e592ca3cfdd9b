/*
 * Holds the route of the home screen, the start of the credit graph.
 */
package com.webank.ui.credit.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object CreditInsuranceHomeNavigation : NavigationDestination {
    override val route = "credit_insurance_home_route"
}
