/*
 * Declares each account recovery screen as a data object, typed both as
 * AcquisitionRecoveryScreenTag and as ScreenTag.
 */
package com.webank.analytics.core.model.screen

/** The account recovery screens; sealed, so a when over them can be exhaustive. */
sealed interface AcquisitionRecoveryScreenTag : ScreenTag {
    /**
     * Each object is one shared instance whose equals compares by type and whose toString is its
     * simple name, so Biometrics prints as Biometrics and renaming it changes that text.
     */
    data object Biometrics : AcquisitionRecoveryScreenTag
    data object ConfirmPasscode : AcquisitionRecoveryScreenTag
    data object DeviceVerificationOverview : AcquisitionRecoveryScreenTag
    data object ForgetPasscode : AcquisitionRecoveryScreenTag
    data object NewDeviceVerificationConsent : AcquisitionRecoveryScreenTag
    data object NewPasscode : AcquisitionRecoveryScreenTag
    data object NonBioRecoveryCodeReceived : AcquisitionRecoveryScreenTag
    data object NonBioRecoveryOtpVerification : AcquisitionRecoveryScreenTag
    data object NonBioRecoveryOverview : AcquisitionRecoveryScreenTag
    data object RecoverySuccessful : AcquisitionRecoveryScreenTag
    data object SecurityQuestions : AcquisitionRecoveryScreenTag
}
