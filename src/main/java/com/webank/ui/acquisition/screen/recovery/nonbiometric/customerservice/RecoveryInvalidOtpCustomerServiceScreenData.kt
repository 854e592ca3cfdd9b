/*
 * Singleton Screen destination for the invalid-OTP support screen, holding only its route string.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice

import com.webank.common_ui_compose.model.Screen

object RecoveryInvalidOtpCustomerServiceScreenData : Screen(
    "recovery_non_bio_invalid_otp_customer_service_page_route"
)
