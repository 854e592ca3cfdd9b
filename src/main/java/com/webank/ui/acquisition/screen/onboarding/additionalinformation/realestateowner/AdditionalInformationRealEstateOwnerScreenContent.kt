package com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * Additional information -> Real Estate Owner.
 */
@Composable
internal fun AdditionalInformationRealEstateOwnerScreenContent() {
    // Inset spacer is the only content this screen draws so far.
    addSpacerWithInsets(WindowInsets, Modifier)
}
