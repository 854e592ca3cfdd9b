/*
 * Defines one reusable composable lambda that draws nothing but a blank gap as tall as the
 * navigation bar.
 */
package com.webank.ui.acquisition.screen.profile.information.fiscal

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The Spacer's height follows the bottom navigation-bar inset, so it shrinks to zero when that
 * inset is zero.
 */
val screenLambda: @Composable () -> Unit = { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
