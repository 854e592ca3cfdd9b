package com.webank.ui.acquisition.screen.recovery.newpasscode.composable

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

// Spacer that reserves room for the window insets
internal val insetsSpacer: @Composable () -> Unit = {
    addSpacerWithInsets(WindowInsets, Modifier)
}
