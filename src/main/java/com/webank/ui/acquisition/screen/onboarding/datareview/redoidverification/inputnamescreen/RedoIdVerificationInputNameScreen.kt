/*
 * Wraps the shared name-input screen for the redo ID verification flow and passes its callbacks
 * through unchanged. It swaps in a data-review top bar whose back button calls the same
 * navigateBack lambda.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.inputnamescreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi
import com.webank.repo.acquisition.applicant.model.IdentityUpdateRequestData
import com.webank.ui.acquisition.component.DataReviewTopBar
import com.webank.ui.acquisition.screen.onboarding.verification.inputname.InputNameScreen

@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun RedoIdNowInputNameScreen(
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (IdentityUpdateRequestData) -> Unit,
    onError: (Exception) -> Unit,
) {
    // reloadUser is always true on this path, and onContinue receives whatever
    // IdentityUpdateRequestData InputNameScreen emits, without changes.
    InputNameScreen(
        navigateBack = navigateBack,
        onContinue = onContinue,
        onError = onError,
        topBarContent = { DataReviewTopBar(onNavigateBack = navigateBack, onNavigateToClientService = onNavigateToClientService) },
        reloadUser = true
    )
}
