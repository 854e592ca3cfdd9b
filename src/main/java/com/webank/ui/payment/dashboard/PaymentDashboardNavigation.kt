package com.webank.ui.payment.dashboard

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * As an object there is exactly one instance, visible only inside this module.
 */
internal object PaymentDashboardNavigation : NavigationDestination
