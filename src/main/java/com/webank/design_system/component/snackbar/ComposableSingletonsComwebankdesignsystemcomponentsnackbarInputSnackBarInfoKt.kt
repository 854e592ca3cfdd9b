/*
 * Holds one stored composable lambda that draws InfoSnackBarPreview; infoComponent hands it to the
 * Showkase browser as its component.
 */
package com.webank.design_system.component.snackbar

import androidx.compose.runtime.Composable

object ComposableSingletonsComwebankdesignsystemcomponentsnackbarInputSnackBarInfoKt {
  val preview: @Composable () -> Unit = @Composable() {
    InfoSnackBarPreview()
  }
}
