package com.webank.ui.acquisition.screen.landing

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * One lambda instance held at top level and shared by every caller; it passes an unmodified
 * Modifier.
 */
internal val landingPageLambda: @Composable () -> Unit = {
    WindowInsets.addSpacerWithInsets(WindowInsets, Modifier)
}
