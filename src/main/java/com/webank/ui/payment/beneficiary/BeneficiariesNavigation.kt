/*
 * Names the route string under which the beneficiaries screen is registered.
 */
package com.webank.ui.payment.beneficiary

import com.webank.common_ui_compose.model.NavigationDestination

object BeneficiariesNavigation : NavigationDestination {
    override val route: String = "beneficiaries_screen_route"
}
