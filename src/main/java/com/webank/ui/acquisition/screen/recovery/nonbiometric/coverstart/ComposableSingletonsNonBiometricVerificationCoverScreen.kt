/*
 * Holds a composable that adds blank space as tall as the bottom navigation-bar inset, so the
 * cover screen's content stays clear of the system bar.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val coverScreenLambda: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
