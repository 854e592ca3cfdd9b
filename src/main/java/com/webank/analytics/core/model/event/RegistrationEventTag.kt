/*
 * Defines the closed set of registration-flow event tags, all of them EventTags. Steps with no
 * outcome are singleton data objects, and steps that report an outcome are data classes holding
 * it. Because the interface is sealed, a when over it can be exhaustive.
 */
package com.webank.analytics.core.model.event

sealed interface RegistrationEventTag : EventTag {

    data object BeginButton : RegistrationEventTag

    data class InputEmailContinue(
        val isValid: Boolean,
        val alreadyExists: Boolean,
    ) : RegistrationEventTag

    data class CodeEnteredManually(
        val isValid: Boolean,
        val isExpired: Boolean
    ) : RegistrationEventTag

    data object ActionLater : RegistrationEventTag

    data object ResendEmail : RegistrationEventTag

    data object CoverStart : RegistrationEventTag

    data object ActionContinue : RegistrationEventTag

    data object OpenEmail : RegistrationEventTag

    data object EnterCodeManually : RegistrationEventTag

    data object ActionResendEmail : RegistrationEventTag

    data object ManualCodeModalClosed : RegistrationEventTag

    /**
     * type is a free-form string, and no set of allowed values is enforced here.
     */
    data class BiometricsType(
        val type: String
    ) : RegistrationEventTag

    data class PasscodeCreationValue(
        val isValid: Boolean
    ) : RegistrationEventTag

    data class PasscodeConfirmationValue(
        val isPasscodeMatches: Boolean
    ) : RegistrationEventTag

    /**
     * Entries are nullable, so a position may hold no chosen question.
     */
    data class ActionSecurityQuestions(
        val questionsIndex: List<Int?>
    ) : RegistrationEventTag

    data class ChoiceOfOffersContinueButtonClicked(
        val selectedOfferName: String
    ) : RegistrationEventTag

    /**
     * Each channel's consent is a separate flag, so all eight combinations are distinct values.
     */
    data class ActionCommercialOptin(
        val hasConsentedToEmail: Boolean,
        val hasConsentedToSms: Boolean,
        val hasConsentedToPushNotification: Boolean
    ) : RegistrationEventTag
}
