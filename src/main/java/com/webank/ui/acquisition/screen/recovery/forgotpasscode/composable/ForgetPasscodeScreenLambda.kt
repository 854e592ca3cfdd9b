package com.webank.ui.acquisition.screen.recovery.forgotpasscode.composable

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * Renders nothing but a spacer from addSpacerWithInsets with a plain Modifier.
 */
val forgetPasscodeScreenLambda = @Composable {
    WindowInsets.addSpacerWithInsets(WindowInsets, Modifier)
}
