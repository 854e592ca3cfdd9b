/*
 * Destination giving the base path that productDetails extends with argument segments.
 */
package com.webank.ui.credit.navigation

import com.webank.common_ui_compose.model.NavigationDestination

data object ProductDetailsNavigation : NavigationDestination {
    override val route: String = "product_details_route"
}
