package com.webank.ui.acquisition.screen.recovery.biometric

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * Only adds a spacer sized from the window insets.
 */
private val recoveryCommonBiometricScreenLambda: @Composable () -> Unit = {
    addSpacerWithInsets(WindowInsets, Modifier)
}
