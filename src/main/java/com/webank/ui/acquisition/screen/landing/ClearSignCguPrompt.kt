/*
 * Dismisses the sign-CGU prompt by clearing its flag in the view model's state, then runs onDone.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

private suspend fun clearSignCguPrompt(
    modelState: State<LandingPageModel>,
    viewModel: LandingPageViewModel,
    onDone: () -> Unit
) {
    // When the flag is already false, nothing changes and onDone is not called.
    if (modelState.value.shouldShowSignCgu) {
        viewModel.mutableUiState.update { model -> model.copy(shouldShowSignCgu = false) }
        onDone()
    }
}
