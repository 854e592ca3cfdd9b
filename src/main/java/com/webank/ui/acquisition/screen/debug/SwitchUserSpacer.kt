package com.webank.ui.acquisition.screen.debug

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

@Composable
internal fun SwitchUserSpacer() {
    // Passes a bare Modifier, so no extra size or padding is added here.
    WindowInsets.addSpacerWithInsets(WindowInsets, Modifier)
}
