/*
 * Renders the input-name sheet layout in the design preview with a default model, a spinner in the
 * composable slot and no-op callbacks.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
internal fun IdVerificationInputNameScreenPreview() {
    InputNameBottomSheetLayout(
        InputApplicantInfoUiModel(),
        {
            CircularProgressIndicator()
        },
        {},
        {},
        {},
        {},
        {},
        {}
    )
}
