/*
 * Maps each registration screen in the acquisition flow to the string reported as its screen name,
 * with one data object per screen, so callers pass a constant instead of a literal. Each string
 * goes to the PianoScreenTag constructor and is also returned by tagName. @JvmField lets Java
 * callers read tag as a plain field rather than through a getter.
 */
package com.webank.analytics.tracker.piano.tag.screen

sealed class PianoAcquisitionRegistrationScreenTag(@JvmField val tag: String) : PianoScreenTag(tag) {
	final override val tagName: String
		get() = tag

	data object AcquisitionChoiceOffer : PianoAcquisitionRegistrationScreenTag("CAOfferChoice")

	data object CheckEmail : PianoAcquisitionRegistrationScreenTag("CACheckEmail")

	data object CommercialOptInSetup : PianoAcquisitionRegistrationScreenTag("CACommercialOptin")

	data object EmailVerificationCode : PianoAcquisitionRegistrationScreenTag("CAVerificationCodeEntry")

	data object EmailVerified : PianoAcquisitionRegistrationScreenTag("CAEmailVerified")

	data object InputEmail : PianoAcquisitionRegistrationScreenTag("CAEmailEntry")

	data object LinkExpired : PianoAcquisitionRegistrationScreenTag("CAEmailLinkExpired")

	/**
	 * Sends the same string as the recovery flow's Biometrics object, so both opt-in screens
	 * report under one name.
	 */
	data object OptIn : PianoAcquisitionRegistrationScreenTag("CABiometricsOptin")

	data object PasscodeConfirmation : PianoAcquisitionRegistrationScreenTag("CAPasscodeConfirmation")

	data object PasscodeCreation : PianoAcquisitionRegistrationScreenTag("CAPasscodeCreation")

	data object PrivacyPolicyPopup : PianoAcquisitionRegistrationScreenTag("CAPrivacyPolicyPopup")

	data object RegistrationCover : PianoAcquisitionRegistrationScreenTag("CARegistrationCoverPage")

	data object SecurityQuestionsSetup : PianoAcquisitionRegistrationScreenTag("CASecurityQuestionSetUp")

	data object Summary : PianoAcquisitionRegistrationScreenTag("CAAcquisitionSummary")
}
