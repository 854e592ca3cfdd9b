/*
 * Holds one stored composable lambda that draws WarningSnackBarPreview; warningComponent hands it
 * to the Showkase browser as its component.
 */
package com.webank.design_system.component.snackbar

import androidx.compose.runtime.Composable

object ComposableSingletonsComwebankdesignsystemcomponentsnackbarInputSnackBarWarningKt {
  val preview: @Composable () -> Unit = @Composable() {
    WarningSnackBarPreview()
  }
}
