/*
 * Defines a closed set of verification screen identifiers; each singleton fixes one tagName string
 * that is passed to PianoScreenTag, and because the class is sealed, a when over these values can
 * be exhaustive without an else branch.
 */
package com.webank.analytics.tracker.piano.tag.screen

sealed class PianoAcquisitionVerificationScreenTag(override val tagName: String): PianoScreenTag(tagName) {

    data object VerificationCover: PianoAcquisitionVerificationScreenTag("CA_VerificationCoverPage")
    data object PhoneNumberInput: PianoAcquisitionVerificationScreenTag("CAPhoneNumberInput")
    data object NameInput: PianoAcquisitionVerificationScreenTag("CANameInput")
    data object TsAndCs: PianoAcquisitionVerificationScreenTag("CAIdNowTsAndCs")
    data object IdnowSDK: PianoAcquisitionVerificationScreenTag("CAIdNowSdk")
    data object BiometricsConsent: PianoAcquisitionVerificationScreenTag("CAVerifyIdConsent")
    data object BiometricsConsentRefusal: PianoAcquisitionVerificationScreenTag("CAConsentRefusal")

}
