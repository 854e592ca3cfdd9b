/*
 * Calls DefaultContent again with the model and the six callbacks captured at construction, so the
 * screen content can be redrawn with the same inputs.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.runtime.Composable

// Re-runs DefaultContent when its recompose scope is invalidated
internal class DefaultContentRecomposeLambda(
    private val model: InputApplicantInfoUiModel,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val onContinue: () -> Unit,
    private val onFirstNameChange: (String) -> Unit,
    private val onLastNameChange: (String) -> Unit,
    private val onAreaOfBirthChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {

        // The arguments are positional and several callbacks share a type, so this order must
        // match DefaultContent's parameters; swapping two of them would still compile but would
        // wire the wrong handler.
        DefaultContent(
            model,
            onBack,
            onClose,
            onContinue,
            onFirstNameChange,
            onLastNameChange,
            onAreaOfBirthChange
        )
    }
}
