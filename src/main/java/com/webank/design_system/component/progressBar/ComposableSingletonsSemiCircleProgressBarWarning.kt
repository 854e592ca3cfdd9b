package com.webank.design_system.component.progressBar

import androidx.compose.runtime.Composable

/**
 * Wraps WarningSemiCircleProgressBarPreview in a stored lambda so each use gets this same instance.
 */
val semiCircleProgressBarWarning: @Composable () -> Unit = {
WarningSemiCircleProgressBarPreview()
}
