package com.webank.analytics.tracker.piano.tag.event

/**
 * Closed set of verification-flow analytics events. Each subtype fixes its event name as a string
 * literal, so renaming a Kotlin object leaves the tracked name unchanged, while editing the
 * literal changes what is reported. Events with no data use the empty parameter list, and each
 * data class adds exactly one key/value pair built from its constructor value. For example,
 * PhoneNumberInputCountrySelected("FR") yields country_code_selected to FR. Several events share
 * the key "message", so the event name is what tells them apart. Because the class is sealed, a
 * when over it can be exhaustive, and adding a subtype makes such whens fail to compile until the
 * new case is handled.
 */
sealed class PianoVerificationEventTag(
    override val eventName: String,
    params: List<Pair<String, String>> = emptyList(),
) : PianoEventTag(eventName, params) {

    /**
     * Verification Cover page start button
     */
    data object VerificationCoverStart : PianoVerificationEventTag("CA_IdentityVerificationCoverPage_Start")

    /**
     * Name Entry Continue button
     */
    data object NameInputContinue : PianoVerificationEventTag("CA_NameInput_Continue_button")

    /**
     * Phone Number input row - Country code selection
     */
    data class PhoneNumberInputCountrySelected(
        val countryCodeSelected: String,
    ) : PianoVerificationEventTag(
        "CA_PhoneNumberInput_Prefix_selection",
        listOf("country_code_selected" to countryCodeSelected),
    )

    /**
     * Phone Number input row - Continue button
     */
    data object PhoneNumberInputContinue : PianoVerificationEventTag("CA_PhoneNumberInput_Continue_button")

    /**
     * IdNow terms and conditions view screen Continue button
     */
    data object Continue : PianoVerificationEventTag("CA_IdNowTsAndCs_Continue_button")

    /**
     * IdNow terms and conditions view T&C button
     */
    data object ViewTermsAndConditions : PianoVerificationEventTag("CA_IdNowTsAndCs_ViewTerms")

    /**
     * IdNow terms and conditions view privacy policy button
     */
    data object ViewPrivacyPolicy : PianoVerificationEventTag("CA_IdNowTsAndCs_ViewPrivacyPolicy")

    /**
     * Verification consent -> Content section button Information
     */
    data object ContentInformation : PianoVerificationEventTag("CA_VerifyIdConsent_information_button")

    /**
     * Verification consent -> Content section button Agree
     */
    data object ContentAgree : PianoVerificationEventTag("CA_VerifyIdConsent_Agree_button")

    /**
     * Verification consent -> Content section button Refuse
     */
    data object ContentRefuse : PianoVerificationEventTag("CA_VerifyIdConsent_Refuse_button")

    /**
     * IdNow SDK error message
     */
    data class IdnowError(
        val message: String,
    ) : PianoVerificationEventTag("CA_IDNowSDK_Error", listOf("message" to message))

    /**
     * IdNow SDK cancelled
     */
    data class IdnowCancelled(
        val message: String,
    ) : PianoVerificationEventTag("CA_IDNowSDK_Cancelled", listOf("message" to message))

    /**
     * IdNow SDK Finished
     */
    data class IdnowFinished(
        val message: String,
    ) : PianoVerificationEventTag("CA_IDNowSDK_Finished", listOf("message" to message))

    /**
     * Non-Biometric start -> Cover Page - Continue
     */
    data object NonBiometricCoverContinue : PianoVerificationEventTag("CA_NonBioCoverPage_continue_button")

    /**
     * Non-Biometric start -> Cover Page - Return
     */
    data object NonBiometricCoverReturn : PianoVerificationEventTag("CA_NonBioCoverPage_return_button")

    /**
     * Non-Biometric Welnolin Next - Continue
     */
    data object NonBiometricWelnoLinIntroContinue : PianoVerificationEventTag("CA_NonBioWelnoLinIntro_continue_button")

    /**
     * Non-Biometric Welnolin Next - SDK Error
     */
    data class NonBiometricWelnoLinSdkError(
        val sdkMessage: String,
    ) : PianoVerificationEventTag("CA_NonBioWelnoLinSDK_Error", listOf("message" to sdkMessage))

    /**
     * Non-Biometric Welnolin Next - SDK Finished
     */
    data object NonBiometricWelnoLinSdkFinished : PianoVerificationEventTag("CA_NonBioWelnoLinSDK_Finished")

    /**
     * Non-Biometric OTP Entry - Send SMS
     */
    data object NonBiometricOtpEntrySendSms : PianoVerificationEventTag("CANonBioOTPEntry_Send_SMS")

    /**
     * Non-Biometric OTP Entry - OTP Entered
     */
    data class NonBiometricOtpEntryOtpEntered(
        val otpValidationStatus: String,
    ) : PianoVerificationEventTag("CANonBioOTPEntry_OTP_Entered", listOf("valid_OTP" to otpValidationStatus))

    /**
     * Non-Biometric OTP Entry - Edit Phone
     */
    data object NonBiometricOtpEntryEditPhone : PianoVerificationEventTag("CANonBioOTPEntry_Edit_Phone")

    /**
     * Non-Biometric View Contracts - Contract
     */
    data object NonBiometricViewContractsContract : PianoVerificationEventTag("CA_NonBioViewContracts_view_contract")

    /**
     * Non-Biometric View Contracts - GTU
     */
    data object NonBiometricViewContractsGtu : PianoVerificationEventTag("CA_NonBioViewContracts_view_GTU")

    /**
     * Non-Biometric Document Waiting Screen - Refresh button
     */
    data object NonBiometricWaitingScreenRefresh : PianoVerificationEventTag("CA_NonBioDocWaitingScreen_refresh_button")
}
