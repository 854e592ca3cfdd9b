/*
 * Holds two composable lambdas as object values, built once and reused: one draws TopBar, the
 * other reserves space for the navigation bar.
 */
package com.webank.ui.acquisition.screen.recovery.account.composable

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ConfirmationScreenSingletons {
  val confirmationLambda1: @Composable () -> Unit = {
    TopBar()
  }

  /**
   * Spacer height follows the bottom navigation-bar inset, so content above it stays clear of that
   * bar.
   */
  val confirmationLambda2: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
  }
}
