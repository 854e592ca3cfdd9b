/*
 * Supplies a composable that adds a spacer as tall as the bottom navigation-bar inset, so content
 * above it clears the system navigation bar.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val landingPageLambda: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
