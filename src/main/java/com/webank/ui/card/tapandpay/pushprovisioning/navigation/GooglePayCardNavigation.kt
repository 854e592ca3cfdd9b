/*
 * Holds the base route string that the Google Pay add-card destination extends with path
 * placeholders.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object GooglePayCardNavigation : NavigationDestination {
    const val routeTemplate = "google_pay_screen_route"
}
