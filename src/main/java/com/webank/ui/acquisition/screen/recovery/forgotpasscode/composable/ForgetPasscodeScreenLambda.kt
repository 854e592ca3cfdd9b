/*
 * A composable lambda that draws no visible content, only a spacer as tall as the bottom
 * navigation bar inset, so that following content clears that bar.
 */
package com.webank.ui.acquisition.screen.recovery.forgotpasscode.composable

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val forgetPasscodeScreenLambda = @Composable {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
