/*
 * Holds a composable lambda for the ID check waiting screen that draws only a bottom spacer.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The spacer's height follows the navigation bar inset, so content above it is not covered by the
 * system bar.
 */
private val waitingScreenLambda: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
