package com.webank.design_system.component.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Each sample passes the bare Modifier and a no-op onClick, so only the variant and its message
 * differ between them.
 */
object ComposableSingletonsSnackbarKt {
  val infoSample: @Composable () -> Unit = @Composable() {
    InfoSnackBar(
      modifier = Modifier,
      onClick = { },
      message = "Info",
    )
  }

  val warningSample: @Composable () -> Unit = @Composable() {
    WarningSnackBar(
      modifier = Modifier,
      onClick = { },
      message = "Warning",
    )
  }

  val errorSample: @Composable () -> Unit = @Composable() {
    ErrorSnackBar(
      modifier = Modifier,
      onClick = { },
      message = "Error",
    )
  }

  val successSample: @Composable () -> Unit = @Composable() {
    SuccessSnackBar(
      modifier = Modifier,
      onClick = { },
      message = "Success",
    )
  }
}
