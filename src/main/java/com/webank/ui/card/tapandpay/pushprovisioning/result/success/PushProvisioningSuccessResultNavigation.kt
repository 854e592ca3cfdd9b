/*
 * Holds the base route string for the push provisioning success bottom sheet.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.result.success

import com.webank.common_ui_compose.model.NavigationDestination

object PushProvisioningSuccessResultNavigation : NavigationDestination {
    const val routeTemplate = "success_push_provisioning_result_route"
}
