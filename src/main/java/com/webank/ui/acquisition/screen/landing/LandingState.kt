/*
 * Lists the landing screen's states: login loading or success, landing ready, or two kinds of
 * login failure.
 */
package com.webank.ui.acquisition.screen.landing

sealed class LandingState {
    data object SuccessLogin : LandingState()
    /**
     * Content starts disabled unless a caller enables it.
     */
    data class SuccessLanding(
        val isContentEnabled: Boolean = false
    ) : LandingState()

    data object LoadingLogin : LandingState()

    data class FailureAccountStatusLogin(
        val message: String = "current account status UNKNOWN"
    ) : LandingState()

    data class FailureLogin(
        val message: String
    ) : LandingState()
}
