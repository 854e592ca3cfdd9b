/*
 * Draws the additional information top bar, with back navigation going to onBack and client
 * service navigation going to onNext.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.AdditionalInformationTopBar

internal class TopBarContent(
    private val onBack: () -> Unit,
    private val onNext: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        AdditionalInformationTopBar(
            onNavigateBack = onBack,
            onNavigateToClientService = onNext,
        )
    }
}
