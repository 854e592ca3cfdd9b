/*
 * Holds everything the phone-number OTP screen shows as one immutable value, so a change is made
 * by copying it with the changed fields set.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

import com.webank.common_ui_compose.events.StateEvent
import com.webank.common_ui_compose.events.StateEventWithContent
import com.webank.common_ui_compose.events.consumedEvent
import com.webank.common_ui_compose.events.createConsumed

data class PhoneNumberOTPState(
    val loadingState: LoadingState = LoadingState.Still,
    val phoneNumber: String = "",
    val buttonState: ButtonState = ButtonState.SendSMS,
    val otpCode: String = "",
    val isOtpCodeFieldEnabled: Boolean = false,
    val signDocumentsEventEffect: StateEvent = consumedEvent,
    val onError: StateEventWithContent<Exception> = createConsumed()
)
