/*
 * Keeps four stored composable lambdas, one per snackbar variant, each calling it with a fixed
 * label and an action that does nothing.
 */
package com.webank.design_system.component.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsSnackbarKt {
  /**
   * Passing the bare Modifier companion adds no size, padding or other change, so each sample
   * shows the snackbar unaltered.
   */
  val infoSample: @Composable () -> Unit = @Composable() {
    InfoSnackBar(
      modifier = Modifier,
      action = { },
      text = "Info",
    )
  }

  val warningSample: @Composable () -> Unit = @Composable() {
    WarningSnackBar(
      modifier = Modifier,
      action = { },
      text = "Warning",
    )
  }

  val errorSample: @Composable () -> Unit = @Composable() {
    ErrorSnackBar(
      modifier = Modifier,
      action = { },
      text = "Error",
    )
  }

  val successSample: @Composable () -> Unit = @Composable() {
    SuccessSnackBar(
      modifier = Modifier,
      action = { },
      text = "Success",
    )
  }
}
