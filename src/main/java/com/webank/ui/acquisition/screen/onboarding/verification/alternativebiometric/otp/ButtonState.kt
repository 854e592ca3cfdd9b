/*
 * Models the OTP screen's action button: either sending the SMS, or signing electronically with an
 * input field status and whether resending the OTP is enabled.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus

sealed class ButtonState {
    object SendSMS : ButtonState()
    data class SignElectronically(val inputStatus: InputFieldStatus, val isResendOTPEnabled: Boolean) :
        ButtonState() {
        constructor(isResendOTPEnabled: Boolean) : this(
            InputFieldStatus.DEFAULT,
            isResendOTPEnabled
        )
    }

}
