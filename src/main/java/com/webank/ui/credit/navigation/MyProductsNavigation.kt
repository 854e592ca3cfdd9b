/*
 * Destination whose route is a fixed path with no arguments.
 */
package com.webank.ui.credit.navigation

import com.webank.common_ui_compose.model.NavigationDestination

data object MyProductsNavigation : NavigationDestination {
    override val route: String = "my_products_route"
}
