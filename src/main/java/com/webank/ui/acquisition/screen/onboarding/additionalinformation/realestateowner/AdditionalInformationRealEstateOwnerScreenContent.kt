/*
 * Renders only a Spacer whose height equals the bottom navigation bar inset.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Additional information -> Real Estate Owner.
 */
@Composable
internal fun AdditionalInformationRealEstateOwnerScreenContent() {
    // windowInsetsBottomHeight sizes the spacer to the inset's bottom value, so it has zero height
    // when no navigation bar is present.
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
