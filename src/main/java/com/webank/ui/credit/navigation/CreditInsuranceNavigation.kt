/*
 * Names the route of the whole nested credit insurance graph.
 */
package com.webank.ui.credit.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object CreditInsuranceNavigation : NavigationDestination {
    override val route = "credit_insurance_route"
}
