package com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.androidapp.ui.component.addSpacerWithInsets

/**
 * One shared lambda that calls addSpacerWithInsets with the WindowInsets companion and a plain
 * Modifier, so callers reuse the same instance.
 */
internal val otpVerificationLambda: @Composable () -> Unit = { addSpacerWithInsets(WindowInsets, Modifier) }
