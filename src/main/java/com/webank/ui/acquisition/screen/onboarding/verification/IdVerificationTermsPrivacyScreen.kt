/*
 * Adapts the shared terms and privacy screen to the identity-verification flow. Navigation,
 * continue and error callbacks are passed through to the shared screen. The shared screen can
 * report an error without an exception, and this wrapper always hands the caller a non-null one.
 * The preview function draws only the display layer, so it needs no view model.
 */
package com.webank.ui.acquisition.screen.onboarding.verification

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyScreen
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyScreenDisplay
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel

@Composable
@ExperimentalMaterialApi
@ExperimentalTextApi
@ExperimentalComposeUiApi
fun IdVerificationTermsPrivacyScreen(
    viewModel: TermsPrivacyViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    onError:(Exception) -> Unit,
){
    TermsPrivacyScreen(
        viewModel,
        { _, _ -> },
        navigateBack = navigateBack,
        onNavigateToClientService = onNavigateToClientService,
        onContinue = onContinue,
        // A failure without an exception still reaches the caller's error handling.
        onError = { onError(it ?: Exception()) },
    )

}


@Composable
fun IdVerificationTermsPrivacyScreenPreview(){
    // All six callbacks are no-ops, so taps in this rendering have no effect.
    TermsPrivacyScreenDisplay(
        { _, _ -> },
        {},
        {},
        {},
        {},
        {},
    )
}
