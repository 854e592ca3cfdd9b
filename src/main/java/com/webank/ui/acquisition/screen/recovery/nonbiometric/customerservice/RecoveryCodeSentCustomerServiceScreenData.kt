/*
 * Declares the route string for the recovery customer-service screen reached after a code is sent.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice

import com.webank.common_ui_compose.model.Screen

object RecoveryCodeSentCustomerServiceScreenData : Screen(
    "recovery_non_bio_code_sent_customer_service_page_route"
)
