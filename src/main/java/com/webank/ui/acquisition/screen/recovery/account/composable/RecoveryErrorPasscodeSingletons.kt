/*
 * Keeps one composable lambda in an object so every caller shares a single instance instead of
 * building a new one.
 */
package com.webank.ui.acquisition.screen.recovery.account.composable

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object RecoveryErrorPasscodeSingletons {
  /**
   * Empty space as tall as the navigation-bar inset, which is zero when there is none.
   */
  val recoveryErrorPasscodeLambda: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
  }
}
