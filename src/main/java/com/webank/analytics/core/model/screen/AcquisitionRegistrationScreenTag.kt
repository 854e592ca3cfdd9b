/*
 * Defines a closed set of singleton tags, one per registration screen, each usable wherever a
 * ScreenTag is expected. Because the interface is sealed, a when over it can cover every object
 * without an else branch, so adding an object makes those branches incomplete.
 */
package com.webank.analytics.core.model.screen

sealed interface AcquisitionRegistrationScreenTag : ScreenTag {
    /**
     * As a data object, each entry has a toString that returns its bare name, for example
     * RegistrationCover.
     */
    data object RegistrationCover : AcquisitionRegistrationScreenTag
    data object InputEmail : AcquisitionRegistrationScreenTag
    data object CheckEmail : AcquisitionRegistrationScreenTag
    data object EmailVerificationCode : AcquisitionRegistrationScreenTag
    data object EmailVerified : AcquisitionRegistrationScreenTag
    data object LinkExpired : AcquisitionRegistrationScreenTag
    data object PasscodeCreation : AcquisitionRegistrationScreenTag
    data object PasscodeConfirmation : AcquisitionRegistrationScreenTag
    data object PrivacyPolicyPopup : AcquisitionRegistrationScreenTag

    data object Summary : AcquisitionRegistrationScreenTag
    data object CommercialOptInSetup : AcquisitionRegistrationScreenTag
    data object SecurityQuestionsSetup : AcquisitionRegistrationScreenTag
    data object AcquisitionChoiceOffer : AcquisitionRegistrationScreenTag
    data object CustomerServiceProspect : AcquisitionRegistrationScreenTag
    data object OptIn : AcquisitionRegistrationScreenTag
}
