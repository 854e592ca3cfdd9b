/*
 * Defines the profile-settings analytics events as a closed set of subclasses of PianoEventTag,
 * each passing a fixed event name and optional parameter pairs up to the parent constructor. Most
 * are parameterless singletons, and only the email-continue event carries values.
 */
package com.webank.analytics.tracker.piano.tag.event

/**
 * Both properties are final overrides, so subclasses can set them only through this constructor,
 * and events without parameters send an empty list.
 */
sealed class PianoProfileSettingsEventTag(
    final override val eventName: String,
    final override val eventParams: List<Pair<String, String>> = emptyList()
) : PianoEventTag(
    eventName = eventName,
    eventParams = eventParams
) {

    /**
     * Null flags are dropped by listOfNotNull, so only known answers are sent: isEmailValid = true
     * with emailAlreadyExists = null yields [("valid_email", "true")], and both null yields an
     * empty list.
     */
    data class PersonalEditEmailContinueButtonClickSettings(
        val isEmailValid: Boolean? = null,
        val emailAlreadyExists: Boolean? = null,
    ) : PianoProfileSettingsEventTag(
        eventName = "CA_EditEmail_Continue_button",
        eventParams = listOfNotNull(
            isEmailValid?.let { "valid_email" to it.toString() },
            emailAlreadyExists?.let { "already_exists" to it.toString() }
        )
    )

    /**
     * Each data object is one shared instance with compiler-supplied equality and toString.
     */
    data object PersonalInfoViewIdentityButtonClickSettings : PianoProfileSettingsEventTag(
        eventName = "CA_PersonalInfoSettings_ViewIdentity_button"
    )

    data object PersonalInfoViewFiscaliteButtonClickSettings : PianoProfileSettingsEventTag(
        eventName = "CA_PersonalInfoSettings_ViewFiscalite_button"
    )

    data object PersonalInfoEditEmailButtonClickSettings : PianoProfileSettingsEventTag(
        eventName = "CA_PersonalInfoSettings_EditEmail_button"
    )

    data object PersonalInfoEditPhoneButtonClickSettings : PianoProfileSettingsEventTag(
        eventName = "CA_PersonalInfoSettings_EditPhone_button"
    )

    data object DocumentsButtonClickSettings : PianoProfileSettingsEventTag(
        eventName = "CA_ProfileSettings_Documents_button"
    )

    data object DocumentsAutoCertificateFiscalButtonClickSettings : PianoProfileSettingsEventTag(
        eventName = "CA_ViewDocuments_AutocertificationFiscale_button"
    )

    data object DocumentsContractButtonClickSettings : PianoProfileSettingsEventTag(
        eventName = "CA_ViewDocuments_Contract_button"
    )

    data object InfoPersonalButtonClickSettings : PianoProfileSettingsEventTag(
        eventName = "CA_ProfileSettings_InfoPerson_button"
    )

    data object SecurityButtonClickSettings : PianoProfileSettingsEventTag(
        eventName = "CA_ProfileSettings_Securite_button"
    )

    data object FaqClickedSettings : PianoProfileSettingsEventTag(
        eventName = "CA_ProfileSettings_FAQ_Button"
    )
}
