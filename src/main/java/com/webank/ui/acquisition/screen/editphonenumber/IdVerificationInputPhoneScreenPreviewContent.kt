/*
 * Renders InputPhoneLayout with fixed French sample texts, a default InputPhoneUiModel and
 * callbacks that do nothing.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.compose.runtime.Composable

object IdVerificationInputPhoneScreenPreviewContent {
    @Composable
    operator fun invoke() {
        // Submit is an empty lambda, and the other callbacks reuse the shared no-op handler
        // objects.
        InputPhoneLayout(
            title = "Ensuite, votre numéro",
            subtitle = "Pour compléter votre profil.",
            buttonText = "Je continue",
            onSubmitClicked = {},
            uiModel = InputPhoneUiModel(),
            onAreaCodeIndexChange = IdVerificationPreviewIntHandler,
            onPhoneNumberChange = IdVerificationPreviewTextHandler,
            onCountrySelected = IdVerificationPreviewCountryHandler
        )
    }
}
