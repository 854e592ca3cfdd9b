/*
 * Singleton Screen destination that holds only the route string given to the Screen constructor.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice

import com.webank.common_ui_compose.model.Screen

object RecoveryCustomerServiceScreenData : Screen(
    "recovery_non_bio_customer_service_page_route"
)
