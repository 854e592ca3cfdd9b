/*
 * Defines the landing and login analytics events as a sealed set: each subtype hands a constant
 * event name to PianoEventTag, and only the two attempt events add a param, one pair whose value
 * is the Boolean as text.
 */
package com.webank.analytics.tracker.piano.tag.event

sealed class PianoLandingEventTag(
    eventName: String,
    eventParams: List<Pair<String, String>> = emptyList(),
) : PianoEventTag(eventName,eventParams) {


    /**
     * Login Screen Tag Events
     */
    data object Login : PianoLandingEventTag(eventName = "CA_LandingPage_Login")

    data object CreateAccount : PianoLandingEventTag(eventName = "CA_LandingPage_CreateAccount")

    data object Opposition : PianoLandingEventTag(eventName = "CA_LandingPage_Opposition")

    data object LegalNotice : PianoLandingEventTag(eventName = "CA_LandingPage_LegalNotice")

    data object LoginScreenForgotPasscode : PianoLandingEventTag(eventName = "CA_Login_Forgot_button")

    /**
     * isValid.toString() yields "true" or "false", so a failed biometric check is logged with
     * valid_biometric set to the string "false".
     */
    data class LoginScreenBiometricAttempt(val isValid: Boolean) : PianoLandingEventTag(
        eventName = "CA_Login_BiometricAttempt",
        eventParams = listOf("valid_biometric" to isValid.toString())
    )

    data class LoginScreenPasscodeEntry(val isValid: Boolean) : PianoLandingEventTag(
        eventName = "CA_Login_PasscodeEntry",
        eventParams = listOf("valid_passcode" to isValid.toString())
    )
}
