/*
 * Holds one stored composable lambda that draws ErrorSnackBarPreview; errorComponent hands it to
 * the Showkase browser as its component.
 */
package com.webank.design_system.component.snackbar

import androidx.compose.runtime.Composable

object ComposableSingletonsComwebankdesignsystemcomponentsnackbarInputSnackBarErrorKt {
  val preview: @Composable () -> Unit = @Composable() {
    ErrorSnackBarPreview()
  }
}
