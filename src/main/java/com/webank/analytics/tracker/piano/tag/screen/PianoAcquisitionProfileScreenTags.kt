/*
 * Holds nine screen tags as singletons of one sealed subtype of PianoScreenTag. Each passes one
 * fixed string up as tagName.
 */
package com.webank.analytics.tracker.piano.tag.screen

/**
 * Because tagName is final here, no object can override the string its constructor call supplies.
 */
sealed class PianoAcquisitionProfileScreenTags(final override val tagName: String) : PianoScreenTag(tagName) {

    data object ProfilePersonalInfo : PianoAcquisitionProfileScreenTags("CAPersonalInfoSettings")
    data object ProfileEditPhone : PianoAcquisitionProfileScreenTags("CAPhoneEdit")
    /**
     * Each edit screen and its success screen are separate objects with different strings, so they
     * can be told apart by identity or by tagName.
     */
    data object ProfileEditPhoneSuccess : PianoAcquisitionProfileScreenTags("CAPhoneEditSuccess")
    data object ProfileEditEmail : PianoAcquisitionProfileScreenTags("CAEditEmail")
    data object ProfileEditEmailSuccess : PianoAcquisitionProfileScreenTags("CAEmailEditSuccess")
    data object ProfileFiscalInformation : PianoAcquisitionProfileScreenTags("CAFiscalInformation")
    data object ProfileIdentityInfo : PianoAcquisitionProfileScreenTags("CAIdentityInfo")
    data object ProfileSetting : PianoAcquisitionProfileScreenTags("CAProfileSettings")
    data object ProfileViewDocuments : PianoAcquisitionProfileScreenTags("CAViewDocuments")

}
