/*
 * Hooks the shared terms-and-privacy screen into the flow for redoing ID verification. The view
 * model and navigation callbacks pass straight through to TermsPrivacyScreen, which adds only a
 * fixed top bar and filters the error callback. A second composable draws
 * TermsPrivacyScreenDisplay directly with empty callbacks, so the layout renders without any view
 * model or state.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.termsprivacy

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi

import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyScreen
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyScreenDisplay
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel

/**
 * The Terms and Privacy screen shown when the ID verification is redone.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun RedoIdVerificationTermsPrivacyScreen(
    viewModel: TermsPrivacyViewModel,

    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    onError: (Exception) -> Unit,
) {
    // Only non-null exceptions from the shared screen reach onError; a null report is dropped.
    TermsPrivacyScreen(
        viewModel = viewModel,
        topBar = serviceClientTopBarLambda,
        navigateBack = navigateBack,
        onContinue = onContinue,
        onError = { e -> e?.let(onError) },
        onNavigateToClientService = onNavigateToClientService
    )
}

@Composable
fun RedoIdNowTermsPrivacyScreenPreview() {
    // Every callback is a no-op, so taps here do nothing.
    TermsPrivacyScreenDisplay(
        topBar = clientServiceTopBarLambda,
        onContinue = {},
        onTermsAndConditionsButtonClick = {},
        onPrivacyPolicyButtonClick = {},
        onNavigateBack = {},
        onNavigateToClientService = {}
    )
}
