package com.webank.design_system.component.progressBar

import androidx.compose.runtime.Composable

/**
 * Wraps ErrorPreview in a stored lambda so each use gets this same instance.
 */
val semiCircleProgressBarError: @Composable () -> Unit = {
ErrorPreview()
}
