/*
 * These are the user actions the OTP screen sends to the view model's onEvent. EditOTPEvent and
 * SignDocumentsEvent carry the code text the user typed, and the other events carry no data.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp

sealed class PhoneNumberOTPEvent {
    object RequestOTP : PhoneNumberOTPEvent()
    data class EditOTPEvent(val otpCode: String) : PhoneNumberOTPEvent()
    class EditPhoneNumberEvent : PhoneNumberOTPEvent() {
        // All instances are equal, so they share one hash code
        override fun equals(other: Any?): Boolean {
            return this === other || other is EditPhoneNumberEvent
        }

        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            return "EditPhoneNumberEvent(phoneNumber=null)"
        }
    }

    object ResendOTPEvent : PhoneNumberOTPEvent()
    data class SignDocumentsEvent(val otpCode: String) : PhoneNumberOTPEvent()
}
