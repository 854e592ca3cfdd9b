/*
 * Lists the screens of a recovery flow as singleton screen tags, each holding one fixed string
 * that goes both to PianoScreenTag and to tagName.
 */
package com.webank.analytics.tracker.piano.tag.screen

sealed class PianoAcquisitionRecoveryScreenTag(@JvmField val tag: String) : PianoScreenTag(tag) {
	/**
	 * Final, so each object reports its constructor string, for example Biometrics gives
	 * "CABiometricsOptin".
	 */
	final override val tagName: String
		get() = tag

	/**
	 * Being a data object, its toString is "Biometrics", not the tag string.
	 */
	data object Biometrics : PianoAcquisitionRecoveryScreenTag("CABiometricsOptin")

	data object ConfirmPasscode : PianoAcquisitionRecoveryScreenTag("CANewPasscodeConfirmation")

	data object DeviceVerificationOverview : PianoAcquisitionRecoveryScreenTag("CANewDeviceVerificationOverview")

	data object ForgetPasscode : PianoAcquisitionRecoveryScreenTag("CAForgotPasscode")

	data object NewDeviceVerificationConsent : PianoAcquisitionRecoveryScreenTag("CANewDeviceConsent")

	data object NewPasscode : PianoAcquisitionRecoveryScreenTag("CANewPasscodeSetup")

	data object NonBioRecoveryCodeReceived : PianoAcquisitionRecoveryScreenTag("CANonBioRecoveryLetterSent")

	data object NonBioRecoveryOtpVerification : PianoAcquisitionRecoveryScreenTag("CANonBioRecoveryOTPEntry")

	data object NonBioRecoveryOverview : PianoAcquisitionRecoveryScreenTag("CANonBioRecoveryOverview")

	data object RecoverySuccessful : PianoAcquisitionRecoveryScreenTag("CARecoverySuccessful")

	data object SecurityQuestions : PianoAcquisitionRecoveryScreenTag("CASecurityAnswers")
}
