/*
 * Defines a closed set of screen tags. Each tag is a singleton that passes one fixed string up to
 * PianoScreenTag as tagName.
 */
package com.webank.analytics.tracker.piano.tag.screen

/**
 * Because the class is sealed, a when over these objects can be exhaustive. Because tagName is
 * final, no object can change the string it passes to the base.
 */
sealed class PianoAcquisitionNonBiometricScreenTags(final override val tagName: String) : PianoScreenTag(tagName) {

    /**
     * Being a data object, its toString gives the object's name, not the tagName string.
     */
    data object Cover : PianoAcquisitionNonBiometricScreenTags("CANoBiometryCover")
    data object Waiting : PianoAcquisitionNonBiometricScreenTags("CANonBioDocWaitingScreen")
    data object OtpEntry : PianoAcquisitionNonBiometricScreenTags("CANonBioOTPEntry")
    data object ViewContracts : PianoAcquisitionNonBiometricScreenTags("CANonBioViewContracts")
    data object WelnoLinSDK : PianoAcquisitionNonBiometricScreenTags("CANonBioWelnoLinSDK")
    data object WelnoLinIntro : PianoAcquisitionNonBiometricScreenTags("CANonBioWelnoLinIntro")

}
