/*
 * Navigation route key for the phone number OTP verification screen itself.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

import com.webank.common_ui_compose.model.Screen

object IdVerificationPhoneNumberOTPScreenData :
    Screen("id_verification_alternative_identification_phone_number_otp_page_route")
