/*
 * Reuses the phone-input states composable for the redo ID verification flow. It forwards the
 * caller's shared IdVerificationViewModel and callbacks unchanged. Only the top bar differs: a
 * DataReviewTopBar that offers back navigation and a client-service link.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.inputphonescreen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi
import com.webank.ui.acquisition.component.DataReviewTopBar
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.phone.IdVerificationInputPhoneStates

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun RedoIdVerificationInputPhoneScreen(
    sharedViewModel: IdVerificationViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    onError: (Exception) -> Unit,
) {
    // One navigateBack lambda goes both to the wrapped composable and to the top bar's back
    // button, so a change to it affects both exits.
    IdVerificationInputPhoneStates(sharedViewModel = sharedViewModel,
        navigateBack = navigateBack,
        onContinue = onContinue,
        onError = onError,
        topBarContent = { DataReviewTopBar(onNavigateBack = navigateBack, onNavigateToClientService = onNavigateToClientService) })
}
