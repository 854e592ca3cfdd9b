/*
 * Defines the registration-flow analytics events as a closed set of tags. Each tag fixes an event
 * name and an ordered list of string key/value properties, and passes both up to PianoEventTag.
 * Steps with no outcome are singletons with no properties. Steps that carry outcomes are data
 * classes that turn their values into strings when the tag is built. Because the hierarchy is
 * sealed, a `when` over it can be exhaustive.
 */
package com.webank.analytics.tracker.piano.tag.event

sealed class PianoRegistrationEventTag(
    name: String,
    properties: List<Pair<String, String>> = emptyList(),
) : PianoEventTag(name, properties) {
    data object CoverStart : PianoRegistrationEventTag("CA_RegistrationCoverPage_Start")
    data object BeginButton : PianoRegistrationEventTag("CA_AcquisitionSummary_Begin_button")

    /**
     * Both flags become property values: isValid=true and alreadyExists=false give valid_code
     * "true" and already_exists "false".
     */
    data class InputEmailContinue(
        val isValid: Boolean,
        val alreadyExists: Boolean,
    ) : PianoRegistrationEventTag(
        "CA_EmailEntry_Continue_button",
        listOf(
            "valid_code" to isValid.toString(),
            "already_exists" to alreadyExists.toString(),
        ),
    )

    data object EnterCodeManually : PianoRegistrationEventTag("CA_CheckEmail_ClickHere_button")

    data object OpenEmail : PianoRegistrationEventTag("CA_CheckEmail_OpenEmail_button")

    data object ResendEmail : PianoRegistrationEventTag("CA_CheckEmail_ResendEmail_button")

    data class CodeEnteredManually(
        val isValid: Boolean,
        val isExpired: Boolean,
    ) : PianoRegistrationEventTag(
        "CA_VerificationCodeEntry_CodeEntered",
        listOf(
            "valid_code" to isValid.toString(),
            "expired_code" to isExpired.toString(),
        ),
    )

    data object ManualCodeModalClosed : PianoRegistrationEventTag("CA_VerificationCodeEntry_CloseModal")

    data object ActionLater : PianoRegistrationEventTag("CA_BiometricsOptin_Later_button")

    /**
     * The type string is passed through unchanged as the biometrics_type value.
     */
    data class BiometricsType(val type: String) : PianoRegistrationEventTag(
        "CA_BiometricsOptin_UseBiometrics_button",
        listOf("biometrics_type" to type),
    )

    data class PasscodeCreationValue(val isValid: Boolean) : PianoRegistrationEventTag(
        "CA_PasscodeCreation_ValueEntered",
        listOf("valid_passcode" to isValid.toString()),
    )

    data class PasscodeConfirmationValue(val isPasscodeMatches: Boolean) : PianoRegistrationEventTag(
        "CA_PasscodeConfirmation_ValueEntered",
        listOf("passcodes_match" to isPasscodeMatches.toString()),
    )

    data object ActionContinue : PianoRegistrationEventTag("CA_EmailVerified_Continue_button")

    data object ActionResendEmail : PianoRegistrationEventTag("CA_EmailLinkExpired_SendNewEmail")

    /**
     * direct_mail is always sent as "false", whatever the three consent flags are.
     */
    data class ActionCommercial(
        val hasConsentedToEmail: Boolean, // email
        val hasConsentedToSms: Boolean, // SMS
        val hasConsentedToPushNotification: Boolean, // push
    ) : PianoRegistrationEventTag(
        name = "CA_CommercialOptin_cont_btn",
        properties = listOf(
            "email" to hasConsentedToEmail.toString(),
            "SMS" to hasConsentedToSms.toString(),
            "push" to hasConsentedToPushNotification.toString(),
            "direct_mail" to false.toString(),
        ),
    )

    /**
     * Produces one questions_selected pair per list entry, in list order, so the key repeats. A
     * null index becomes the string "null", and an empty list sends no properties. For example,
     * [2, null] gives ("questions_selected","2") then ("questions_selected","null").
     */
    data class ActionSecurityQuestions(
        val questionsIndex: List<Int?>,
    ) : PianoRegistrationEventTag(
        name = "CA_CASecurityQuestionSet-Up_Cont_btn",
        properties = questionsIndex.map { "questions_selected" to it.toString() },
    )

    /**
     * The offer name is appended straight onto the event name with no separator, and no properties
     * are sent. For example, "Gold" yields "CA_OfferChoice_Continue_buttonGold".
     */
    data class ChoiceOfOffersContinueButtonClicked(
        val selectedOfferName: String,
    ) : PianoRegistrationEventTag(
        name = "CA_OfferChoice_Continue_button$selectedOfferName",
    )
}
