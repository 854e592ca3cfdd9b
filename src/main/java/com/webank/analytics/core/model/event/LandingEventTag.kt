/*
 * Lists the closed set of landing and login analytics tags; because the interface is sealed, a
 * when over LandingEventTag can cover every case without an else branch.
 */
package com.webank.analytics.core.model.event

sealed interface LandingEventTag : EventTag {

    data object LegalNotice : LandingEventTag

    data object CreateAccount : LandingEventTag

    data object Login : LandingEventTag

    data object Opposition : LandingEventTag

    data object LoginScreenForgotPasscode : LandingEventTag

    data class LoginScreenBiometricAttempt(val isValid: Boolean) : LandingEventTag

    data class LoginScreenPasscodeEntry(val isValid: Boolean) : LandingEventTag
}
