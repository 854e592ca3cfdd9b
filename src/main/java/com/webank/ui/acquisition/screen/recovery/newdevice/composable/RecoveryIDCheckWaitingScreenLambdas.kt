package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * Waiting screen slot that holds nothing but an inset-aware spacer.
 */
private val waitingScreenLambda: @Composable () -> Unit = {
    addSpacerWithInsets(WindowInsets, Modifier)
}
