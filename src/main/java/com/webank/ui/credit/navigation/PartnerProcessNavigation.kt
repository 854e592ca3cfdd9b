/*
 * Destination giving the base path that partnerProcess extends with three argument segments.
 */
package com.webank.ui.credit.navigation

import com.webank.common_ui_compose.model.NavigationDestination

data object PartnerProcessNavigation : NavigationDestination {
    override val route: String = "partner_process_route"
}
