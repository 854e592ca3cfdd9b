/*
 * Holds the base route string for the push provisioning failure bottom sheet.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.result.failure

import com.webank.common_ui_compose.model.NavigationDestination

object PushProvisioningFailureResultNavigation : NavigationDestination {
    const val routeTemplate = "failure_push_provisioning_result_route"
}
