package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.additionalInformationTopBar

internal class TopBarContent(
    private val onBack: () -> Unit,
    private val onNext: () -> Unit,
) {

    /**
     * Passes both actions unchanged to the shared additional-information top bar.
     */
    @Composable
    operator fun invoke() {
        additionalInformationTopBar(
            onBack = onBack,
            onNext = onNext,
        )
    }
}
