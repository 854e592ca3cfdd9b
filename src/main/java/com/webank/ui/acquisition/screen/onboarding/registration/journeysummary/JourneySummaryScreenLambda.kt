/*
 * Supplies a composable that only reserves bottom space matching the navigation bar inset.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.journeysummary

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The height is the current bottom navigation bar inset, so it is zero when no bar is shown.
 */
val JourneySummaryScreenLambda: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
