/*
 * Two screen flags, both false by default; the internal constructor keeps creation in-module.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions

data class TermsPrivacyUIModel internal constructor(
    val displayIdNowWaitingScreen: Boolean = false,
    val isLoading: Boolean = false,
)
