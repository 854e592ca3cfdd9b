/*
 * Defines a composable lambda whose only content is a bottom spacer.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val screenContent = @Composable {
    // The height follows the navigation bar inset, so it is zero when no such bar is present.
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
