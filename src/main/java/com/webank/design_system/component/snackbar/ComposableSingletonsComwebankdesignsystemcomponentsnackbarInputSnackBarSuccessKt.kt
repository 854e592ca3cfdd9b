/*
 * Holds one stored composable lambda that draws SuccessSnackBarPreview; successComponent hands it
 * to the Showkase browser as its component.
 */
package com.webank.design_system.component.snackbar

import androidx.compose.runtime.Composable

object ComposableSingletonsComwebankdesignsystemcomponentsnackbarInputSnackBarSuccessKt {
  val preview: @Composable () -> Unit = @Composable() {
    SuccessSnackBarPreview()
  }
}
