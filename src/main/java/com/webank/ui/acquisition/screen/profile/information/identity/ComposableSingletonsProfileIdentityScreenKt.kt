package com.webank.ui.acquisition.screen.profile.information.identity

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * Top-level value, so this spacer lambda is created once and the same instance is reused.
 */
val screenLambda: @Composable () -> Unit = { addSpacerWithInsets(
    insets = WindowInsets, modifier = Modifier
)
}
