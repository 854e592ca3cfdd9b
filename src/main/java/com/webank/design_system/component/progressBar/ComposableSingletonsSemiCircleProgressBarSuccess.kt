package com.webank.design_system.component.progressBar

import androidx.compose.runtime.Composable

/**
 * Wraps SuccessSemiCircleProgressBarPreview in a stored lambda so each use gets this same instance.
 */
val semiCircleProgressBarSuccess: @Composable () -> Unit = {
SuccessSemiCircleProgressBarPreview()
}
