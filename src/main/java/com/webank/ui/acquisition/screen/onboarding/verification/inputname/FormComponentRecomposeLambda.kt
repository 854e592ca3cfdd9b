/*
 * Calls FormComponent again with the model, the shared scroll state and the five callbacks
 * captured at construction, so the form can be redrawn with the same inputs.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable

// Re-runs FormComponent when its recompose scope is invalidated
internal class FormComponentRecomposeLambda(
    private val model: InputApplicantInfoUiModel,
    private val scrollState: ScrollState,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val onFirstNameChange: (String) -> Unit,
    private val onLastNameChange: (String) -> Unit,
    private val onAreaOfBirthChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so they must follow FormComponent's parameter order, with
        // scrollState second; the three String callbacks share one type, so swapping them would
        // still compile.
        FormComponent(
            model,
            scrollState,
            onBack,
            onClose,
            onFirstNameChange,
            onLastNameChange,
            onAreaOfBirthChange
        )
    }
}
