package com.webank.design_system.component.progressBar

import androidx.compose.runtime.Composable

/**
 * Wraps ErrorSemiCircleProgressBarPreview in a stored lambda so each use gets this same instance.
 */
val semiCircleProgressBarError: @Composable () -> Unit = {
ErrorSemiCircleProgressBarPreview()
}
