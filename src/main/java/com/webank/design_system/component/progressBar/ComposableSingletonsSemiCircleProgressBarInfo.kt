package com.webank.design_system.component.progressBar

import androidx.compose.runtime.Composable

/**
 * Wraps InfoSemiCircleProgressBarPreview in a stored lambda so each use gets this same instance.
 */
val semiCircleProgressBarInfo: @Composable () -> Unit = {
InfoSemiCircleProgressBarPreview()
}
