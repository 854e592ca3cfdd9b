/*
 * Wraps the shared additional-information top bar, holding the back and close callbacks from
 * construction and passing them through when composed.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.AdditionalInformationTopBar

internal class AdditionalInformationNationalitiesTopBar(
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        AdditionalInformationTopBar(onBack, onClose)
    }
}
