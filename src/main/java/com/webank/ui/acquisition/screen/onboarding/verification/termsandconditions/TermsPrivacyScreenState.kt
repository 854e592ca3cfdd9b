/*
 * Closed set of screen states: loading, loaded, a waiting screen, or a failure whose cause may be
 * null.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions

sealed interface TermsPrivacyScreenState {

    data object Loading : TermsPrivacyScreenState

    data object Loaded : TermsPrivacyScreenState

    data object IdNowWaitingScreen : TermsPrivacyScreenState

    data class Failure(
        val error: Throwable? = null
    ) : TermsPrivacyScreenState


}
