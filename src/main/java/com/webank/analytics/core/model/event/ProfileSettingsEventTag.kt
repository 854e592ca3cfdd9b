/*
 * Lists the sealed set of profile-settings analytics tags for the documents, FAQ, personal info
 * and security buttons.
 */
package com.webank.analytics.core.model.event

sealed interface ProfileSettingsEventTag : EventTag {

    data object DocumentsButtonClick : ProfileSettingsEventTag

    data object DocumentsContractButtonClick : ProfileSettingsEventTag

    /**
     * The literal returns the same text a data object prints by default, but it must be edited by
     * hand if the object is renamed.
     */
    data object DocumentsAutoCertificateFiscalButtonClick : ProfileSettingsEventTag {
        override fun toString(): String {
            return "DocumentsAutoCertificateFiscalButtonClick"
        }
    }

    data object FaqClicked : ProfileSettingsEventTag

    data object InfoPersonalButtonClick : ProfileSettingsEventTag

    data object PersonalInfoViewIdentityButtonClick : ProfileSettingsEventTag

    data object PersonalInfoViewFiscaliteButtonClick : ProfileSettingsEventTag

    data object PersonalInfoEditPhoneButtonClick : ProfileSettingsEventTag {
        override fun toString(): String {
            return "PersonalInfoEditPhoneButtonClick"
        }
    }

    data object PersonalInfoEditEmailButtonClick : ProfileSettingsEventTag {
        override fun toString(): String {
            return "PersonalInfoEditEmailButtonClick"
        }
    }

    /**
     * Both flags default to null, so a tag can be built with either outcome left unknown; equals
     * and hashCode compare both fields.
     */
    data class PersonalEditEmailContinueButtonClick(
        val isEmailValid: Boolean? = null,
        val emailAlreadyExists: Boolean? = null
    ) : ProfileSettingsEventTag

    data object SecurityButtonClick : ProfileSettingsEventTag
}
