/*
 * Navigation route key for the screen that edits the phone number used for OTP verification.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

import com.webank.common_ui_compose.model.Screen

object IdVerificationPhoneNumberOTPEditScreenData :
    Screen("id_verification_alternative_identification_phone_number_otp_edit_page_route")
