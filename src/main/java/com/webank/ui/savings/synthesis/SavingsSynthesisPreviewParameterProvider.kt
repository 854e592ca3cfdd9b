/*
 * Feeds Compose previews three sample synthesis states: no valid account, loading, and an error
 * built from a bare Throwable.
 */
package com.webank.ui.savings.synthesis

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.webank.utils.viewmodel.toErrorMessage

internal class SavingsSynthesisPreviewParameterProvider : PreviewParameterProvider<SavingSynthesisUiState> {
    /**
     * Each element renders as a separate preview.
     */
    override val values: Sequence<SavingSynthesisUiState> = listOf(
        SavingSynthesisUiState(hasNoValidAccount = true),
        SavingSynthesisUiState(isLoading = true),
        SavingSynthesisUiState(errorMessage = Throwable().toErrorMessage())
    ).asSequence()
}
