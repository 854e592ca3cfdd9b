package com.webank.ui.acquisition.screen.recovery.account.composable

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.androidapp.ui.component.addSpacerWithInsets

internal object RecoveryErrorPasscodeSingletons {
  /**
   * Each read returns the same lambda instance, so callers never allocate a new one.
   */
  val recoveryErrorPasscodeLambda: @Composable () -> Unit = {
    addSpacerWithInsets(WindowInsets, Modifier)
  }
}
