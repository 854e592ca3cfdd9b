package com.webank.analytics.core.model.event

/**
 * Analytics tag of points in flow where user interacts with an element on a screen,
 * e.g. where a button is clicked or an option is selected/deselected.
 */
sealed interface VerificationEventTag : EventTag {

    /**
     * When the user clicks on a button with their biometrics labelled as
     * 'Continue' on the 'User Information' content screen.
     *
     * The user is directed to the privacy and data protection statement content.
     */
    data object ContentInformation : VerificationEventTag

    /**
     * When the user clicks on a button with their biometrics labelled as
     * 'Agree' on the 'Privacy and data protection statement' content.
     *
     * The user is directed to the 'User information content' screen.
     */
    data object ContentAgree : VerificationEventTag

    /**
     * When the user clicks on a button with their biometrics labelled as
     * 'Refuse' on the 'Privacy and data protection statement' content.
     *
     * The user receives an alert dialog.
     */
    data object ContentRefuse : VerificationEventTag

    /**
     * Emitted whenever user taps "NEXT" button on the 'Surname & First Name' screen.
     */
    data object NameInputContinue : VerificationEventTag

    /**
     * Carries no fields, so every use is the same single instance and all of them compare equal.
     * Because it is a data object, its toString is just the name ViewTermsAndConditions, with no
     * instance hash, so the text stays the same from run to run.
     */
    data object ViewTermsAndConditions : VerificationEventTag

    /**
     * When the user selects a checkbox for allowing participation in customer benefits
     * after completing the contents screen. If checkbox has not been selected then, of
     * course, it is deselected.
     *
     * The result of this event is always that the customer is directed to the Capture Cover screen.
     */
    data object Continue : VerificationEventTag

    /**
     * When the user clicks on the first button on the 'Cover' screen.
     */
    data object VerificationCoverStart : VerificationEventTag

    /**
     * Emitted when user presses on the phone number edit text
     */
    data object PhoneNumberInputContinue : VerificationEventTag

    /**
     * When the user clicks on the SMS transmit button
     */
    data object NonBiometricOtpEntrySendSms : VerificationEventTag

    /**
     * This event is emitted when the user enters code into the OTP screen
     * @param otpValidationStatus status of the entered OTP code
     */
    data class NonBiometricOtpEntryOtpEntered(val otpValidationStatus: String) : VerificationEventTag

    /**
     * Emitted when the user clicks edit phone number text
     */
    data object NonBiometricOtpEntryEditPhone : VerificationEventTag

    /**
     * Emitted when the Cancelled callback triggered from IDNow SDK.
     * @param message type of the callback
     */
    data class IdnowCancelled(val message: String) : VerificationEventTag

    /**
     * Emitted when the Error callback triggered from IDNow SDK.
     * @param message type of the callback
     */
    data class IdnowError(val message: String) : VerificationEventTag

    /**
     * Emitted when the Finished callback triggered from IDNow SDK.
     * @param message type of the callback
     */
    data class IdnowFinished(val message: String) : VerificationEventTag

    /**
     * Emitted when user taps "NEXT" button on the 'Intro' screen.
     */
    data object NonBiometricWelnoLinIntroContinue : VerificationEventTag

    /**
     * Emitted when the user clicks continue button on Cover screen
     */
    data object NonBiometricCoverContinue : VerificationEventTag

    /**
     * Emitted when the user clicks return button the cover screen
     */
    data object NonBiometricCoverReturn : VerificationEventTag

    /**
     * Emitted when user taps "NEXT" button on the 'Waiting' screen.
     */
    data object NonBiometricWaitingScreenRefresh : VerificationEventTag

    /**
     * Emitted when the SDK returns with ERROR result.
     * @param sdkMessage error message sent by the SDK
     */
    data class NonBiometricWelnoLinSdkError(val sdkMessage: String) : VerificationEventTag

    /**
     * Emitted when the SDK returns with FINISHED result.
     */
    data object NonBiometricWelnoLinSdkFinished : VerificationEventTag

    /**
     * When the user selects View right link on the 'Intro' screen
     * to see legal contracts
     */
    data object NonBiometricViewContractsContract : VerificationEventTag

    /**
     * When the user selects View right link on the 'Intro' screen
     * to see General Terms and Conditions
     */
    data object NonBiometricViewContractsGtu : VerificationEventTag

    /**
     * When the user selects Phone number country from the dropdown menu
     */
    data class PhoneNumberInputCountrySelected(val countryCodeSelected: String) : VerificationEventTag

    /**
     * Also carries no fields, unlike the data classes here, whose equality depends on their String
     * values. Since VerificationEventTag is sealed, any exhaustive when over it must handle this
     * case. Removing or renaming it breaks those branches at compile time rather than failing
     * silently. Its data object toString is the plain name ViewPrivacyPolicy.
     */
    data object ViewPrivacyPolicy : VerificationEventTag
}
